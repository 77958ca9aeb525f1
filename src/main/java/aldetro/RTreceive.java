/*
 * Parses text replies from a routing device, keeps the device's state and builds some commands for
 * it. in_data buffers each received chunk in Sum_string and cuts out frames that start with "*"
 * and end with "!". Each frame is sent by keyword to parsers that fill the routing tables,
 * volumes, scaling tables, EDID list, ID, version, channel count and status flags. Text outside
 * frames is appended to device_info. A separate selection grid is edited by public methods and
 * turned into matrix_send by SendAction. Outgoing text goes through main_app.Send_str, and scaling
 * replies notify the registered scaleBack callback.
 */
package aldetro;

public class RTreceive {

    final int Buff_Size_Max = 50000;
    final int Rcv_Buff_Size_Max = 5000;
    public byte net_buff[] = new byte[Buff_Size_Max];
    public byte process_buff[] = new byte[Rcv_Buff_Size_Max];

    /**
     * Holds received text not yet consumed; a frame still missing its "!" waits here for a later
     * in_data call.
     */
    private String Sum_string = "";
    private String sInfo = "";
    /**
     * Chunk given to the current in_data call, returned when it ends.
     */
    private String sPross = "";
    /**
     * For each output (index from 0), the 1-based input routed to it, as parsed from replies.
     */
    public int[] matrix_video = new int[256];
    public int[] matrix_audio = new int[256];
    public int[] matrix_vol = new int[256];
    /**
     * Same form as the routing tables but built from the selection grid; 0 means no input
     * selected.
     */
    public int[] matrix_send = new int[256];
    /**
     * Selection grid indexed [input][output]; only the first device_channel rows and columns are
     * touched.
     */
    public boolean[][] matrix_SelectOutput = new boolean[256][256];
    public boolean[] matrix_SelectTest = new boolean[256];

    public int matrix_timming = 0;
    public int matrix_pattern = 0;

    public String[] Edid_Data = new String[100];
    public int Edid_Len = 0;

    public enum AV_mode {

        Video,
        Audio,
        AV,
    };

    FormApp main_app = null;

    public RTreceive(FormApp app) {
        main_app = app;
        init_var();
    }

    /**
     * A cell becomes true when that output's routed input number equals input_ch + 1, so
     * matrix_video[2] = 5 marks only [4][2] in column 2. In AV mode select_flg never leaves its
     * initial false, so every cell is cleared.
     */
    public void Change_init(AV_mode mode) {
        boolean select_flg = false;
        for (int out_ch = 0; out_ch < device_channel; out_ch++) {
            for (int input_ch = 0; input_ch < device_channel; input_ch++) {
                if (mode == AV_mode.Audio) {
                    if (matrix_audio[out_ch] == (input_ch + 1)) {
                        select_flg = true;
                    }
                    else {
                        select_flg = false;
                    }
                }
                else if (mode == AV_mode.Video) {
                    if (matrix_video[out_ch] == (input_ch + 1)) {
                        select_flg = true;
                    }
                    else {
                        select_flg = false;
                    }
                }
                matrix_SelectOutput[input_ch][out_ch] = select_flg;
            }
        }
    }

    public void OneToOne() {
        for (int input_ch = 0; input_ch < device_channel; input_ch++) {
            for (int out_ch = 0; out_ch < device_channel; out_ch++) {
                if (input_ch == out_ch) {
                    matrix_SelectOutput[input_ch][out_ch] = true;
                }
                else {
                    matrix_SelectOutput[input_ch][out_ch] = false;
                }
            }
        }
    }

    /**
     * Clears the whole grid first, so input ch ends up as the only selected input on every output.
     */
    public void SelectAll(int ch) {
        All_Clear();
        for (int out_ch = 0; out_ch < device_channel; out_ch++) {
            matrix_SelectOutput[ch][out_ch] = true;
        }
    }

    /**
     * Clears only row ch; other inputs keep their selections.
     */
    public void Cancle(int ch) {
        for (int out_ch = 0; out_ch < device_channel; out_ch++) {
            matrix_SelectOutput[ch][out_ch] = false;
        }
    }

    public void All_Clear() {
        for (int input_ch = 0; input_ch < device_channel; input_ch++) {
            for (int out_ch = 0; out_ch < device_channel; out_ch++) {
                matrix_SelectOutput[input_ch][out_ch] = false;
            }
        }
    }

    /**
     * Clears the column for every other input and then toggles the chosen cell, so a column never
     * holds two inputs. Choosing the same cell twice leaves that output with none.
     */
    public void Select_Output(int input_ch, int out_ch) {
        for (int i = 0; i < device_channel; i++) {
            if (input_ch != i) {
                matrix_SelectOutput[i][out_ch] = false;
            }
        }
        matrix_SelectOutput[input_ch][out_ch] = (matrix_SelectOutput[input_ch][out_ch] == true) ? false : true;
    }

    /**
     * When several inputs are set in a column, the highest-numbered one wins because later rows
     * overwrite earlier ones.
     */
    public void SendAction(AV_mode mode) {
        for (int out_ch = 0; out_ch < device_channel; out_ch++) {
            boolean out_sel = false;
            for (int input_ch = 0; input_ch < device_channel; input_ch++) {
                if (matrix_SelectOutput[input_ch][out_ch]) {
                    matrix_send[out_ch] = input_ch + 1;
                    out_sel = true;
                }
            }
            if (out_sel == false) {
                matrix_send[out_ch] = 0;
            }
        }
    }
    public int device_ID = 255;
    public String device_ver = "";
    /**
     * Bounds every grid loop; replaced by the count parsed from a version reply when it lies
     * between 0 and 256.
     */
    public int device_channel = 8;
    public String device_IP = "";
    public String device_info = "";
    public boolean Info_End = true;
    public boolean[] power_st = new boolean[2];
    public boolean Touch_st = false;
    public boolean fan_st = false;

    class RX_DATA {

        public int pross_cnt;
        public Boolean rcv_flg;
        public Boolean rcv_start;
        public int len;
        public int id;
        public int bcc;
        public int rcv_cnt;
        public int get_cnt;
    }

    RX_DATA net_data = new RX_DATA();

    private void init_var() {
        net_data.len = 0;
        net_data.pross_cnt = 0;
        net_data.rcv_start = false;
        Sum_string = "";
    }

    /**
     * Each piece of length 2 or more is an "OxxVyy" volume or an "IxxOyy" route. "O01V20" gives
     * output 0, volume 20, and "I03O02" gives output 1, input 3. Pieces lacking both numbers, or
     * with an output outside the arrays, are skipped. A non-numeric number makes parseInt throw
     * NumberFormatException, which propagates out of in_data.
     */
    private void status_matrix(String[] data, Cmd_mode mode) {
        rt_mode = mode;
        for (int i = 0; i < data.length; i++) {
            if (data[i].length() > 1) {
                if (mode == Cmd_mode.ST_volume) {
                    String ss = data[i].replace("O", "");
                    String No[] = ss.split("V");
                    ss = ss.replace(" ", "");
                    if (No.length < 2) {
                        continue;
                    }
                    int out = Integer.parseInt(No[0]) - 1;
                    int vol = Integer.parseInt(No[1]);
                    if (out < 0 || out >= matrix_vol.length) {
                        continue;
                    }
                    matrix_vol[out] = vol;
                }
                else {
                    String ss = data[i].replace("I", "");
                    String No[] = ss.split("O");
                    ss = ss.replace(" ", "");
                    if (No.length < 2) {
                        continue;
                    }
                    int out = Integer.parseInt(No[1]) - 1;
                    int in = Integer.parseInt(No[0]);
                    if (out < 0 || out >= matrix_audio.length || out >= matrix_video.length) {
                        continue;
                    }
                    if (mode == Cmd_mode.Change_Audio) {
                        matrix_audio[out] = in;
                    }
                    else if (mode == Cmd_mode.Change_Video) {
                        matrix_video[out] = in;
                    }
                }
            }
        }
    }
    public int[] Scale_HDMI = new int[256];
    public int[] Scale_SDI = new int[256];
    /**
     * Value applied by Action_Scale; the SDI one is sent as select_sSDI + 1, the HDMI one as is.
     */
    public int select_sHDMI = 0;
    public int select_sSDI = 0;
    /**
     * Per-output flags choosing which outputs Action_Scale includes.
     */
    public boolean[] scale_hdmi_select = new boolean[256];
    public boolean[] scale_sdi_select = new boolean[256];

    enum scale_mode {

        HDMI,
        SDI
    };

    private scaleBack m_scaleBack;

    public void setCallback(scaleBack callback) {
        this.m_scaleBack = callback;
    }

    /**
     * Lists every selected output below main_app.max_ch with the chosen value, drops the trailing
     * comma and ends with "!\r". For HDMI with outputs 1 and 3 selected, select_sHDMI 2 and max_ch
     * 8, the result is "*999OXO01T02,O03T02!\r". Nothing is sent when no output is selected.
     */
    public void Action_Scale(scale_mode mode) {
        main_app.clear_info();
        String cmd = "";
        boolean sendFlg = false;
        int ch;
        if (mode == scale_mode.HDMI) {
            cmd = "*999OX";
            ch = select_sHDMI;
        }
        else {
            cmd = "*999OH";
            ch = select_sSDI + 1;
        }

        for (int i = 0; i < main_app.max_ch; i++) {
            boolean flg;
            if (mode == scale_mode.HDMI) {
                flg = scale_hdmi_select[i];
            }
            else {
                flg = scale_sdi_select[i];
            }

            if (flg) {
                if (main_app.max_ch < 100) {
                    cmd += String.format("O%02dT%02d,", (i + 1), ch);
                }
                else {
                    cmd += String.format("O%03dT%02d,", (i + 1), ch);
                }
                sendFlg = true;
            }
        }
        if (sendFlg) {
            cmd = cmd.substring(0, cmd.length() - 1);
            cmd += "!\r";
            main_app.Send_str(cmd);
        }
    }

    /**
     * Parses the text after "SCR " or "SDI ": "O01T02 O02T03" sets outputs 0 and 1 to 2 and 3. The
     * callback then runs once for the whole reply. If the marker with its space is absent, indexOf
     * gives -1 and parsing starts at index 3.
     */
    private void status_Scale(String sdata, scale_mode mode) {
        String s1 = "";
        if (mode == scale_mode.HDMI) {
            s1 = "SCR ";
        }
        else {
            s1 = "SDI ";
        }
        int pos = sdata.indexOf(s1) + s1.length();
        sdata = sdata.substring(pos, sdata.length());
        sdata = sdata.replace("!", "");
        String[] data = sdata.split(" ");
        for (int i = 0; i < data.length; i++) {
            if (data[i].length() > 1) {
                String ss = data[i].replace("O", "");
                ss = ss.replace(" ", "");
                String[] No = ss.split("T");
                if (No.length < 2) {
                    continue;
                }
                int out = Integer.parseInt(No[0]) - 1;
                int sc = Integer.parseInt(No[1]);
                if (out < 0 || out >= Scale_HDMI.length || out >= Scale_SDI.length) {
                    continue;
                }
                if (mode == scale_mode.HDMI) {
                    Scale_HDMI[out] = sc;
                }
                else {
                    Scale_SDI[out] = sc;
                }
            }
        }
        if (m_scaleBack != null) {
            m_scaleBack.scaleBackMethod();
        }
    }

    public void askScaleHDMI() {
        main_app.Send_str("*999?SCR!\r");
    }

    public void askScaleSDI() {
        main_app.Send_str("*999?SDI!\r");
    }

    /**
     * The ID is the fourth space-separated token, read only when "sI" appears after the first
     * character of the first token. A missing or non-numeric token is printed and device_ID keeps
     * its value.
     */
    private void id_check(String[] data) {
        if (data[0].indexOf("sI") > 0) {
            try {
                device_ID = Integer.parseInt(data[3]);
            }
            catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Acts only on replies carrying this device's prefix: device_ID 255 and "sVC" give "*255sVC".
     * The prefix is stripped and the rest split on spaces.
     */
    private void pross_cmd(String data, String cmd, Cmd_mode mode) {
        String s1 = String.format("*%03d%s", device_ID, cmd);
        data = data.replace("!", "");
        if (data.contains(s1)) {
            data = data.replace(s1, "");
            String[] cmd1 = data.split(" ");
            status_matrix(cmd1, mode);
        }
    }

    private void pross_cmd1(String data, String cmd, Cmd_mode mode) {
        data = data.replace("!", "");
        if (data.contains("sEL")) {
            // Drops seven characters, the length of a prefix such as "*255sEL".
            data = data.substring(7, data.length());
            int i;
            // Turns "01:", "02:" and so on into commas until a label is missing, so i ends one
            // past the last label found. " 01:X 02:Y" becomes " ,X ,Y" with i = 3, and piece 0 is
            // the text before the first label.
            for (i = 1; i < 100; i++) {
                String ss = String.format("%02d:", i);
                if (data.contains(ss) == false) {
                    break;
                }
                data = data.replace(ss, ",");
            }
            String[] cmd1 = data.split(",");
            // Entries go to Edid_Data from index 1. Edid_Len is the last index written and keeps
            // its old value when nothing is written.
            for (int j = 1; j < i && j < cmd1.length && j < Edid_Data.length; j++) {
                Edid_Data[j] = cmd1[j];
                Edid_Len = j;
            }
            return;
        }
    }

    private void Ip_define(String data) {
        int pos = data.indexOf("sN");
        String ss = data.substring(pos + 2, data.length());
        ss = ss.replace(" !", "");
        // device_IP grows with each reply and is not cleared here.
        device_IP += ss + "\n\r";
    }

    private void Pross_Fan(String data) {
        fan_st = data.contains("sCFST Ok");
    }

    private void Pross_Power(String data) {
        power_st[0] = data.contains("P1:ON");
        power_st[1] = data.contains("P2:ON");
    }

    private void Pross_Touch(String data) {
        Touch_st = data.contains("Lock On");
    }

    /**
     * Consumes one item from the head of Sum_string and returns false only when nothing can be
     * consumed. A frame runs up to and including the first "!" and is handled by the first keyword
     * test it passes, so order matters: a frame containing "sOX" is dropped before the SDI test
     * can see it.
     */
    private boolean pross_comd() {
        boolean flg = true;

        if (Sum_string.startsWith("*")) {
            int pos1 = Sum_string.indexOf("!") + 1;
            int len = Sum_string.length();

            String stmp = Sum_string.substring(0, pos1);
            if (len > pos1) {
                Sum_string = Sum_string.substring(pos1, Sum_string.length());
            }
            else {
                Sum_string = "";
            }
            if (stmp.contains("sI")) {
                String[] cmd = stmp.split(" ");

                id_check(cmd);
            }
            else if (stmp.contains("version")) {
                // Keeps the text after the first space minus the last two characters. For
                // "*255version ABC8X8 v1 !", the token "ABC8X8" loses three characters to become
                // "8X8", and the part before "X" gives 8 channels.
                pos1 = stmp.indexOf(" ");
                device_ver = stmp.substring(pos1 + 1, stmp.length() - 2);
                String[] cmd = device_ver.split(" ");
                String ss = cmd[1].substring(3, cmd[1].length());
                pos1 = ss.indexOf("X");
                ss = ss.substring(0, pos1);
                int channel = Integer.parseInt(ss);
                if (channel >= 0 && channel <= matrix_SelectOutput.length) {
                    device_channel = channel;
                }
                device_ver = device_ver.replace("version ", "");
            }
            else if (stmp.contains("sN")) {
                Ip_define(stmp);
            }
            else if (stmp.contains("SCR")) {
                status_Scale(stmp, scale_mode.HDMI);
            }
            else if (stmp.contains("sOX")) {
                // sOX replies are ignored
            }
            else if (stmp.contains("SDI")) {
                status_Scale(stmp, scale_mode.SDI);
            }
            else if (stmp.contains("s?")) {
                pross_cmd(stmp, "s?", Cmd_mode.Change_Video);
            }
            else if (stmp.contains("sA?")) {
                pross_cmd(stmp, "sA?", Cmd_mode.Change_Audio);
            }
            else if (stmp.contains("sVC")) {
                pross_cmd(stmp, "sVC", Cmd_mode.Change_Video);

            }
            else if (stmp.contains("sAC")) {
                pross_cmd(stmp, "sAC", Cmd_mode.Change_Audio);

            }
            else if (stmp.contains("sVD")) {
                pross_cmd(stmp, "sVD", Cmd_mode.Change_Video);

            }
            else if (stmp.contains("sAD")) {
                pross_cmd(stmp, "sAD", Cmd_mode.Change_Audio);

            }
            else if (stmp.contains("sAF")) {
                pross_cmd(stmp, "sAF", Cmd_mode.ST_volume);
            }
            else if (stmp.contains("sEL")) {
                pross_cmd1(stmp, "sEL", Cmd_mode.ST_EDID);
            }
            else if (stmp.contains("sES")) {
                Info_End = true;
            }
            else if (stmp.contains("sPWST")) {
                Pross_Power(stmp);
            }
            else if (stmp.contains("sCFST")) {
                Pross_Fan(stmp);
            }
            else if (stmp.contains("sK")) {
                Pross_Touch(stmp);
            }
        }
        else {
            // Text before the next "*" cannot be part of a frame, so it goes to device_info.
            // Without a later "*" the loop stops and in_data decides what to do with the rest.
            if (Sum_string.indexOf("*") > 0) {
                int pos = Sum_string.indexOf("*");
                String tmp = Sum_string.substring(0, pos);
                pross_comd2(tmp);
                Sum_string = Sum_string.substring(pos, Sum_string.length());
            }
            else {
                flg = false;
            }
        }
        return flg;
    }

    private void pross_comd2(String data) {
        device_info = device_info + data;
    }

    enum Cmd_mode {

        Change_Audio,
        Change_Video,
        ST_Audio,
        ST_Video,
        ST_volume,
        End,
        ST_EDID,
    };
    private Cmd_mode rt_mode = Cmd_mode.End;

    /**
     * Consumes frames while a "!" remains and progress is made. Leftover text with no "*" cannot
     * start a frame, so it is flushed to device_info. A partial frame such as "*255sVC I01O02"
     * stays buffered.
     */
    public String in_data(String str) {

        Sum_string += str;
        sPross = str;
        while (Sum_string.contains("!")) {
            if (pross_comd() == false) {
                break;
            }

        }
        if (Sum_string.contains("*") == false) {
            if (Sum_string.length() > 0) {
                pross_comd2(Sum_string);
                Sum_string = "";
            }
        }
        rt_mode = Cmd_mode.End;
        String tmp = sPross;
        sPross = "";
        return tmp;
    }

    /**
     * Set through setCallback, which keeps one listener; status_Scale calls it after each scaling
     * reply.
     */
    interface scaleBack {

        void scaleBackMethod();
    }
}
