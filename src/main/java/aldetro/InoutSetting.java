/*
 * Keeps display names for up to 256 inputs and outputs, plus connection settings, in line-oriented
 * text files. Every path is the string Tools.Make_folder returns for "data" or "Preset" with the
 * file name appended directly. The numbered constructor sets default names IN1, OUT1 and so on,
 * then overwrites them from input.cfg and output.cfg when those exist. The no-argument constructor
 * leaves the name count at 0, so name loading, name saving and preset reading then handle no
 * lines. Port/baud, network address and mode each have their own file and public fields, written
 * by an sFile_save method and read by the matching load method.
 */
package aldetro;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InoutSetting {

    /**
     * Indexed by channel from 0; entries at or beyond max_io stay null.
     */
    public String input_name[] = new String[256];
    public String output_name[] = new String[256];
    /**
     * Line count for every name load and save and for preset reads; a value above 256 makes the
     * constructor run past the arrays.
     */
    private int max_io;

    public enum data_mode {
        Input,
        Output
    };

    public InoutSetting() {

    }

    /**
     * Example: no = 4 gives IN1..IN4 and OUT1..OUT4 before the files are read.
     */
    public InoutSetting(int no) {
        max_io = no;
        for (int i = 0; i < max_io; i++) {
            input_name[i] = "IN" + Integer.toString(i + 1);
            output_name[i] = "OUT" + Integer.toString(i + 1);
        }
        file_load(data_mode.Input);
        file_load(data_mode.Output);
    }

    /**
     * Replaces names in order, one per line, stopping at end of file or after max_io lines. A
     * 3-line file with max_io 8 changes names 1 to 3 and keeps IN4 to IN8. Errors are logged and
     * the names read so far stay.
     */
    private void file_open(data_mode mode, String name) {
        try (BufferedReader br = new BufferedReader(new FileReader(name))) {
            for (int i = 0; i < max_io; i++) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                if (mode == data_mode.Input) {
                    input_name[i] = line;
                } else {
                    output_name[i] = line;
                }

            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Reads only when Tools.File_check accepts the path, but returns true either way, so the
     * result does not show whether anything was loaded.
     */
    public boolean file_load(data_mode mode) {
        String ss = Tools.Make_folder("data");
        if (mode == data_mode.Input) {
            ss = ss + "input.cfg";
            if (Tools.File_check(ss)) {
                file_open(mode, ss);
            }
        } else {
            ss = ss + "output.cfg";
            if (Tools.File_check(ss)) {
                file_open(mode, ss);
            }
        }
        return true;
    }

    /**
     * PrintWriter creates or truncates the file and writes max_io lines; a null name prints as the
     * text "null".
     */
    public void File_save(data_mode mode) {

        String ss = Tools.Make_folder("data");
        ss = ss + ((data_mode.Input == mode) ? "input.cfg" : "output.cfg");
        try {
            PrintWriter pw = new PrintWriter(ss);
            for (int i = 0; i < max_io; i++) {
                if (mode == data_mode.Input) {
                    pw.println(input_name[i]);
                } else {
                    pw.println(output_name[i]);
                }

            }
            pw.close();

        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Port goes on the first line and baud on the second, the order sfile_load reads them back.
     */
    public void sFile_save(String Port, String Baud) {

        String ss = Tools.Make_folder("data");
        ss = ss + "io.cfg";
        try {
            PrintWriter pw = new PrintWriter(ss);
            pw.println(Port);
            pw.println(Baud);
            pw.close();
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void sFile_saveNet(String IP) {

        String ss = Tools.Make_folder("data");
        ss = ss + "io_net.cfg";
        try {
            PrintWriter pw = new PrintWriter(ss);
            pw.println(IP);
            pw.close();
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Filled by the load methods; ipAddr keeps its default while io_net.cfg is absent.
     */
    public String Port = "";
    public String Baud = "";
    public String ipAddr = "127.0.0.1";

    /**
     * Returns true once the file passes Tools.File_check, even if reading then fails. An empty
     * file sets ipAddr to null because readLine returns null at end of file.
     */
    public boolean sfile_loadIP() {
        boolean found = false;
        String ss = Tools.Make_folder("data");
        ss = ss + "io_net.cfg";
        try {
            if (Tools.File_check(ss)) {
                found = true;
                BufferedReader br = new BufferedReader(new FileReader(ss));
                ipAddr = br.readLine();
                br.close();
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
        return found;
    }

    public void sFile_saveMode(String Mode) {

        String ss = Tools.Make_folder("data");
        ss = ss + "io_mode.cfg";
        try {
            PrintWriter pw = new PrintWriter(ss);
            pw.println(Mode);
            pw.close();
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public String sMode = "";

    /**
     * found reflects only the file check; an empty file leaves sMode null.
     */
    public boolean sfile_loadMode() {
        boolean found = false;
        String ss = Tools.Make_folder("data");
        ss = ss + "io_mode.cfg";
        try {
            if (Tools.File_check(ss)) {
                found = true;
                BufferedReader br = new BufferedReader(new FileReader(ss));
                sMode = br.readLine();
                br.close();
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
        return found;
    }

    /**
     * A one-line file leaves Baud null.
     */
    public boolean sfile_load() {
        boolean found = false;
        String ss = Tools.Make_folder("data");
        ss = ss + "io.cfg";
        try {
            if (Tools.File_check(ss)) {
                found = true;
                BufferedReader br = new BufferedReader(new FileReader(ss));
                Port = br.readLine();
                Baud = br.readLine();
                br.close();
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
        return found;
    }

    /**
     * Fname becomes part of the path, so "A" maps to A.pre. Line breaks inside Data end up as
     * separate lines in the file.
     */
    public void PFile_save(String Fname, String Data) {

        String ss = Tools.Make_folder("Preset");
        ss = ss + Fname + ".pre";
        try {
            PrintWriter pw = new PrintWriter(ss);
            pw.println(Data);
            pw.close();
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The result says only whether the file was present before the delete call.
     */
    public boolean Pfile_delete(String name) {

        String ss = Tools.Make_folder("Preset");
        ss = ss + name + ".pre";
        if (Tools.File_check(ss)) {
            File f = new File(ss);
            f.delete();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins up to max_io lines with no separator, so "ab" and "cd" come back as "abcd". Returns ""
     * when the file is absent or unreadable, or when max_io is 0.
     */
    public String Pfile_open(String name) {
        String ss = Tools.Make_folder("Preset");
        ss = ss + name + ".pre";
        String data = "";
        try {
            if (Tools.File_check(ss)) {
                try (BufferedReader br = new BufferedReader(new FileReader(ss))) {
                    for (int i = 0; i < max_io; i++) {
                        String line = br.readLine();
                        if (line == null) {
                            break;
                        }
                        data += line;
                    }
                }
                return data;
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InoutSetting.class.getName()).log(Level.SEVERE, null, ex);
        }
        return data;
    }
}
