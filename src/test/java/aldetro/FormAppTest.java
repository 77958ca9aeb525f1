/*
 * Builds the whole window against a socket the test holds, then checks the exact bytes FormApp
 * writes and the state of the buttons after each reply or click. Received text reaches the screen
 * through the event queue, so replies are polled with waitFor, while clicks run through
 * invokeAndWait.
 */
package aldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The scale screen end to end: the test listens on FormApp's port as the device.
 */
public class FormAppTest {

    @TempDir
    Path work;

    private final List<JButton> buttons = new ArrayList<>();

    @Test
    public void scaleScreenAsksShowsAndSendsTimings() throws Exception {
        String userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.toString());
        FormApp[] app = new FormApp[1];
        // The server has to listen before FormApp is built, because its constructor connects; the
        // pending connection waits in the backlog until accept.
        try (ServerSocket server = new ServerSocket(FormApp.Net_Port, 1, InetAddress.getLoopbackAddress())) {
            SwingUtilities.invokeAndWait(() -> app[0] = new FormApp());
            Socket device = server.accept();
            // Makes each read fail after five seconds instead of hanging when an expected command
            // never comes.
            device.setSoTimeout(5000);
            InputStream in = device.getInputStream();
            OutputStream out = device.getOutputStream();
            collect(app[0].getContentPane());

            // Both tables are asked at start and the labels follow the HDMI one.
            assertEquals("*999?SCR!\r*999?SDI!\r", read(in, 20));
            // For HDMI the labels show the timing code plus one, so T00 gives 01.AUTO and T05
            // gives 06.1280x720p@60; output 4, sent code 99, is expected to be disabled.
            out.write("*001SCR O01T00 O02T05 O04T99 !".getBytes(StandardCharsets.US_ASCII));
            waitFor("<html>06.1280x<br>720p@60</html>", () -> output(2).getText());
            assertEquals("<html>01.AUTO</html>", output(1).getText());
            assertEquals(false, output(4).isEnabled());

            // Mark outputs 1 and 3, pick the third timing, Enter.
            click(output(1));
            click(output(3));
            click(button("03. 720x567p@60"));
            assertEquals(Color.orange, button("03. 720x567p@60").getBackground());
            assertEquals(Color.GRAY, button("01. AUTO").getBackground());
            assertEquals(Color.GREEN, output(1).getBackground());
            assertEquals(Color.white, output(2).getBackground());
            click(button("Enter"));
            // The timing labelled 03 goes out as code T02, and 31 bytes are the 21 of the set
            // command plus the 10 of the table request.
            assertEquals("*999OXO01T02,O03T02!\r*999?SCR!\r", read(in, 31));

            // Cancel clears the marks; Enter with nothing marked only asks the table again.
            click(button("Cancel"));
            assertEquals(Color.white, output(1).getBackground());
            click(button("Enter"));
            assertEquals("*999?SCR!\r", read(in, 10));

            // SDI mode asks both tables, shows its own marks and follows the SDI table.
            click(button("Set ALL"));
            click(button("SDI"));
            assertEquals("*999?SCR!\r*999?SDI!\r", read(in, 20));
            assertEquals(Color.white, output(1).getBackground());
            // SDI labels equal the code, so T02 shows 02.PAL and picking 02. PAL sends T02; the 24
            // bytes read below are 14 for the OH command plus 10 for the SDI request.
            out.write("*001SDI O01T01 O02T02 O03T01 O04T01 O05T01 O06T01 O07T01 O08T01 !".getBytes(StandardCharsets.US_ASCII));
            waitFor("<html>02.PAL</html>", () -> output(2).getText());
            click(output(2));
            click(button("02. PAL"));
            click(button("Enter"));
            assertEquals("*999OHO02T02!\r*999?SDI!\r", read(in, 24));
            device.close();
        } finally {
            // Runs even when an assertion fails, so the window is closed and user.dir restored for
            // any later tests.
            SwingUtilities.invokeAndWait(() -> app[0].dispose());
            System.setProperty("user.dir", userDir);
        }
    }

    private void collect(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton) {
                buttons.add((JButton) child);
            }
            if (child instanceof Container) {
                collect((Container) child);
            }
        }
    }

    private JButton button(String text) {
        return buttons.stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    /**
     * Outputs are found by their TitledBorder title, since their text changes with each table.
     */
    private JButton output(int no) {
        return buttons.stream().filter(b -> b.getBorder() instanceof TitledBorder
                && (no + ". out").equals(((TitledBorder) b.getBorder()).getTitle())).findFirst().get();
    }

    private static void click(JButton b) throws Exception {
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /**
     * readNBytes waits for exactly len bytes, so each count must match the expected commands.
     */
    private static String read(InputStream in, int len) throws Exception {
        return new String(in.readNBytes(len), StandardCharsets.US_ASCII);
    }

    /**
     * Polls up to 50 times at 100 ms, then an empty invokeAndWait lets event tasks already queued
     * finish before the final check.
     */
    private static void waitFor(String expected, Supplier<String> actual) throws Exception {
        for (int i = 0; i < 50 && !expected.equals(actual.get()); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(expected, actual.get());
    }
}
