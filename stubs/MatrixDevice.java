// Stand-in for the matrix device, not the device itself: run with `java stubs/MatrixDevice.java`.
// Listens on loopback port 5000 (FormApp.Net_Port) and keeps an HDMI and an SDI timing code for each
// of 8 outputs. "*999?SCR!" and "*999?SDI!" get the current table; "*999OX..." and "*999OH..."
// set the HDMI or SDI codes of the outputs they name and are acknowledged with sOX / sOH.

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatrixDevice {

    static final int PORT = 5000;
    static final int OUTPUTS = 8;
    static final Pattern ENTRY = Pattern.compile("O(\\d+)T(\\d+)");

    // HDMI codes count from 0 (AUTO), SDI codes from 1 (NTSC).
    static final int[] hdmi = new int[OUTPUTS];
    static final int[] sdi = new int[OUTPUTS];

    public static void main(String[] args) throws Exception {
        java.util.Arrays.fill(sdi, 1);
        try (ServerSocket server = new ServerSocket(PORT, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("matrix device stand-in on " + server.getLocalSocketAddress());
            while (true) {
                try (Socket client = server.accept()) {
                    serve(client.getInputStream(), client.getOutputStream());
                } catch (Exception e) {
                    System.out.println("link closed: " + e);
                }
            }
        }
    }

    static void serve(InputStream in, OutputStream out) throws Exception {
        StringBuilder pending = new StringBuilder();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            pending.append(new String(buf, 0, len, StandardCharsets.US_ASCII));
            int end;
            while ((end = pending.indexOf("!")) >= 0) {
                String cmd = pending.substring(0, end).trim();
                pending.delete(0, end + 1);
                String reply = answer(cmd);
                System.out.println("got " + cmd + (reply == null ? "" : ", answered " + reply));
                if (reply != null) {
                    out.write(reply.getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
            }
        }
    }

    static String answer(String cmd) {
        int start = cmd.indexOf('*');
        if (start < 0 || cmd.length() < start + 6) {
            return null;
        }
        String body = cmd.substring(start + 4);
        if (body.equals("?SCR")) {
            return table("SCR", hdmi);
        } else if (body.equals("?SDI")) {
            return table("SDI", sdi);
        } else if (body.startsWith("OX")) {
            return set("sOX", hdmi, body.substring(2));
        } else if (body.startsWith("OH")) {
            return set("sOH", sdi, body.substring(2));
        }
        return null;
    }

    static String table(String key, int[] codes) {
        StringBuilder sb = new StringBuilder("*001" + key + " ");
        for (int i = 0; i < OUTPUTS; i++) {
            sb.append(String.format("O%02dT%02d ", i + 1, codes[i]));
        }
        return sb.append("!").toString();
    }

    static String set(String key, int[] codes, String entries) {
        StringBuilder sb = new StringBuilder("*001" + key + " ");
        Matcher m = ENTRY.matcher(entries);
        while (m.find()) {
            int out = Integer.parseInt(m.group(1)) - 1;
            if (out >= 0 && out < OUTPUTS) {
                codes[out] = Integer.parseInt(m.group(2));
                sb.append(String.format("O%02dT%02d ", out + 1, codes[out]));
            }
        }
        return sb.append("!").toString();
    }
}
