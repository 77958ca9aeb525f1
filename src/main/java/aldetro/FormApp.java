package aldetro;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main window. Holds the scale screen and the network link to the matrix device: commands go out
 * through Send_str, and every received chunk is handed to matrix_rcv.in_data on the event thread.
 */
public class FormApp extends javax.swing.JFrame {

    /**
     * TCP port of the device; its address comes from data/io_net.cfg (InoutSetting.sfile_loadIP).
     */
    static final int Net_Port = 5000;

    // Created before the scale panel, which registers its callback on it.
    public RTreceive matrix_rcv = new RTreceive(this);
    public int max_ch = matrix_rcv.device_channel;
    private Socket net_socket = null;
    private OutputStream net_out = null;

    public FormApp() {
        Net_connect();
        frmScale scale = new frmScale(this);
        scale.Create_Button(max_ch);
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().add(scale);
        pack();
    }

    /**
     * A device that can't be reached is logged; the window still opens and Send_str sends nothing.
     */
    private void Net_connect() {
        InoutSetting setting = new InoutSetting();
        setting.sfile_loadIP();
        try {
            net_socket = new Socket(setting.ipAddr, Net_Port);
            net_out = net_socket.getOutputStream();
            Thread th = new Thread(this::Net_read);
            th.setDaemon(true);
            th.start();
        } catch (IOException ex) {
            Logger.getLogger(FormApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void Net_read() {
        try {
            InputStream in = net_socket.getInputStream();
            int len;
            while ((len = in.read(matrix_rcv.net_buff)) > 0) {
                String str = new String(matrix_rcv.net_buff, 0, len, StandardCharsets.US_ASCII);
                java.awt.EventQueue.invokeLater(() -> matrix_rcv.in_data(str));
            }
        } catch (IOException ex) {
            Logger.getLogger(FormApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void Send_str(String str) {
        if (net_out == null) {
            return;
        }
        try {
            net_out.write(str.getBytes(StandardCharsets.US_ASCII));
            net_out.flush();
        } catch (IOException ex) {
            Logger.getLogger(FormApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void clear_info() {
        matrix_rcv.device_info = "";
    }

    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new FormApp().setVisible(true);
            }
        });
    }
}
