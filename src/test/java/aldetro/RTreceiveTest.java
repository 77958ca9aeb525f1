/*
 * Feeds raw device text to RTreceive through in_data and checks the fields it parses, then drives
 * its routing grid and reads the per-output result that SendAction leaves in matrix_send.
 */
package aldetro;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class RTreceiveTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh receiver.
     */
    private final RTreceive rcv = new RTreceive(null);

    @Test
    public void inDataReadsEveryFrameKind() {
        rcv.Info_End = false;
        rcv.in_data("*255sI ID : 1 !*001sVER version ABC16X16 !*001sN 127.0.0.1 !");
        assertEquals(1, rcv.device_ID);
        assertEquals(16, rcv.device_channel);
        assertEquals("ABC16X16", rcv.device_ver);
        assertEquals(" 127.0.0.1\n\r", rcv.device_IP);
        rcv.in_data("*001SCR O01T00 O02T05 !*001SDI O01T03 !*001s? I02O05 I03O01 !*001sAC I04O02 !"
                + "*002sVC I07O07 !*001sAF O03V25 !*001sEL 01:EDID-A 02:EDID-B !*001sES !");
        assertEquals(5, rcv.Scale_HDMI[1]);
        assertEquals(3, rcv.Scale_SDI[0]);
        // Outputs are stored at index output minus one, with the input number as the value: I02O05
        // puts 2 at index 4.
        assertEquals(2, rcv.matrix_video[4]);
        assertEquals(3, rcv.matrix_video[0]);
        assertEquals(4, rcv.matrix_audio[1]);
        assertEquals(0, rcv.matrix_video[6], "a reply for another ID is ignored");
        // Volume frames work the same way: O03V25 puts 25 at index 2.
        assertEquals(25, rcv.matrix_vol[2]);
        // EDID entries are kept 1-based up to Edid_Len, each with its trailing space, so 02:EDID-B
        // sits at index 2.
        assertEquals("EDID-B ", rcv.Edid_Data[rcv.Edid_Len]);
        assertEquals(2, rcv.Edid_Len);
        assertTrue(rcv.Info_End);
        rcv.in_data("*001sPWST P1:ON P2:OFF !*001sCFST Ok !*001sK Lock On !");
        assertArrayEquals(new boolean[] {true, false}, rcv.power_st);
        assertTrue(rcv.fan_st);
        assertTrue(rcv.Touch_st);
    }

    @Test
    public void inDataKeepsCutFrameAndTextOutsideFrames() {
        // A frame cut after T0 is held until the rest arrives, and text outside frames is added to
        // device_info.
        rcv.in_data("hello*001SCR O01T0");
        assertEquals(0, rcv.Scale_HDMI[0]);
        rcv.in_data("7 !bye");
        assertEquals(7, rcv.Scale_HDMI[0]);
        assertEquals("hellobye", rcv.device_info);
    }

    @Test
    public void routingGridFollowsItsRules() {
        rcv.device_channel = 3;
        // Change_init marks each routed input in matrix_SelectOutput[input-1][output-1], so input
        // 2 on output 1 sets [1][0].
        rcv.matrix_video[0] = 2;
        rcv.matrix_video[1] = 3;
        rcv.Change_init(RTreceive.AV_mode.Video);
        assertTrue(rcv.matrix_SelectOutput[1][0]);
        assertTrue(rcv.matrix_SelectOutput[2][1]);
        assertFalse(rcv.matrix_SelectOutput[0][2]);
        rcv.Select_Output(0, 0);
        assertFalse(rcv.matrix_SelectOutput[1][0], "another input on that output is cleared");
        rcv.SendAction(RTreceive.AV_mode.Video);
        // matrix_send gets the input number for each output, or 0 where there is none; only the
        // first device_channel entries are compared.
        assertArrayEquals(new int[] {1, 3, 0}, java.util.Arrays.copyOf(rcv.matrix_send, 3));
        rcv.Select_Output(0, 0);
        rcv.SendAction(RTreceive.AV_mode.Video);
        assertEquals(0, rcv.matrix_send[0], "a second call unroutes");
        rcv.SelectAll(2);
        rcv.SendAction(RTreceive.AV_mode.Video);
        assertArrayEquals(new int[] {3, 3, 3}, java.util.Arrays.copyOf(rcv.matrix_send, 3));
        rcv.Cancle(2);
        rcv.OneToOne();
        rcv.SendAction(RTreceive.AV_mode.Video);
        assertArrayEquals(new int[] {1, 2, 3}, java.util.Arrays.copyOf(rcv.matrix_send, 3));
        // Clears index 1, which after OneToOne is input 2 on output 2, so only that output drops
        // to 0.
        rcv.Cancle(1);
        rcv.SendAction(RTreceive.AV_mode.Video);
        assertArrayEquals(new int[] {1, 0, 3}, java.util.Arrays.copyOf(rcv.matrix_send, 3));
        rcv.All_Clear();
        rcv.SendAction(RTreceive.AV_mode.Video);
        assertArrayEquals(new int[] {0, 0, 0}, java.util.Arrays.copyOf(rcv.matrix_send, 3));
    }
}
