/*
 * Checks that InoutSetting writes its channel names, link settings and presets as files under the
 * working folder and that a new instance reads them back. Each test points user.dir at a fresh
 * temporary folder, so each one starts with no files.
 */
package aldetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class InoutSettingTest {

    @TempDir
    Path work;

    private String userDir;

    @BeforeEach
    public void pointWorkingFolder() {
        // The old value is kept so that the after-each step can put it back for the tests that
        // follow.
        userDir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.toString());
    }

    @AfterEach
    public void restoreWorkingFolder() {
        System.setProperty("user.dir", userDir);
    }

    @Test
    public void channelNamesDefaultThenSaveAndLoad() {
        // With no files the names default to IN or OUT plus the 1-based channel number, so index 2
        // is OUT3.
        InoutSetting set = new InoutSetting(3);
        assertEquals("IN1", set.input_name[0]);
        assertEquals("OUT3", set.output_name[2]);
        set.input_name[1] = "Camera";
        set.output_name[0] = "Projector";
        set.File_save(InoutSetting.data_mode.Input);
        set.File_save(InoutSetting.data_mode.Output);
        assertTrue(Files.isRegularFile(work.resolve("data/input.cfg")));
        assertTrue(Files.isRegularFile(work.resolve("data/output.cfg")));
        assertTrue(Tools.File_Rcheck("data/input.cfg"));
        assertTrue(Tools.Folder_check("data"));
        assertFalse(Tools.Folder_check("nothere"));
        // A fresh instance of the same size reads the saved names back, along with the defaults
        // that were saved with them.
        InoutSetting back = new InoutSetting(3);
        assertEquals("Camera", back.input_name[1]);
        assertEquals("Projector", back.output_name[0]);
        assertEquals("IN3", back.input_name[2]);
    }

    @Test
    public void connectionSettingsSaveAndLoad() {
        InoutSetting none = new InoutSetting();
        assertFalse(none.sfile_loadIP());
        assertEquals("127.0.0.1", none.ipAddr);
        assertFalse(none.sfile_load());
        assertFalse(none.sfile_loadMode());
        InoutSetting set = new InoutSetting();
        set.sFile_save("COM3", "9600");
        set.sFile_saveNet("localhost");
        set.sFile_saveMode("NET");
        assertTrue(Files.isRegularFile(work.resolve("data/io.cfg")));
        assertTrue(Files.isRegularFile(work.resolve("data/io_net.cfg")));
        assertTrue(Files.isRegularFile(work.resolve("data/io_mode.cfg")));
        InoutSetting back = new InoutSetting();
        assertTrue(back.sfile_load());
        assertEquals("COM3", back.Port);
        assertEquals("9600", back.Baud);
        assertTrue(back.sfile_loadIP());
        assertEquals("localhost", back.ipAddr);
        assertTrue(back.sfile_loadMode());
        assertEquals("NET", back.sMode);
    }

    @Test
    public void presetSaveOpenDelete() {
        InoutSetting set = new InoutSetting(8);
        // The preset name becomes the file Preset/room.pre and the second argument its content,
        // which Pfile_open returns as is.
        set.PFile_save("room", "I01O02");
        assertTrue(Files.isRegularFile(work.resolve("Preset/room.pre")));
        assertEquals("I01O02", set.Pfile_open("room"));
        assertTrue(set.Pfile_delete("room"));
        assertFalse(Files.exists(work.resolve("Preset/room.pre")));
        assertEquals("", set.Pfile_open("room"));
        assertFalse(set.Pfile_delete("room"));
    }
}
