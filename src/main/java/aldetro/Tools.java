/*
 * Static helpers used by the panels. They classify the host OS, build paths under the working
 * directory with the matching separator, test whether files or folders exist, create folders,
 * recolour arrays of Swing buttons and pause the calling thread. Each path helper calls Root and
 * Check_OS whenever it runs, so its result depends on the working directory at that moment.
 */
package aldetro;

import com.sun.javafx.PlatformUtil;

import java.awt.Color;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;

public class Tools {
    /**
     * Result of Check_OS; None covers any platform that none of the three tests in Check_OS
     * recognises.
     */
    enum OS_status {
        Windows,
        Mac,
        Linux,
        None
    }
    
    
    public static OS_status Check_OS(){
        // The tests run in this order and the first match wins, so a platform that reports both
        // Mac and Unix resolves to Mac.
        if (PlatformUtil.isWindows()){
            return OS_status.Windows;
        }else if (PlatformUtil.isMac()){
            return OS_status.Mac;
        }else if (PlatformUtil.isUnix()){
            return OS_status.Linux;
        }else{
            return OS_status.None;
        }        
    }
        
     
    /**
     * Every relative path helper below starts from this JVM user.dir value.
     */
    public static String Root(){
        return System.getProperty("user.dir");
    }        
           
    /**
     * Resolves name against the working directory, unlike File_check, which uses name as given.
     * When Check_OS returns None, neither a separator nor the name is appended, so the test is
     * made on the working directory itself and gives false.
     */
    public static boolean File_Rcheck(String name){         
        String ss=Root();
        
        if (Check_OS() == OS_status.Windows){
            ss += ("\\" + name);
        }else if (Check_OS() == OS_status.Mac || Check_OS() == OS_status.Linux){
            ss += ("/" + name);
        }     
        File f = new File(ss);      
        return f.isFile();
    }
    
    public static boolean File_check(String name){

        File f = new File(name);      
        return f.isFile();
    }
 
    /**
     * On Mac or Linux this tests e.g. "<root>/logs/"; the trailing separator does not change the
     * isDirectory result.
     */
    public static boolean Folder_check(String name){
        String ss=Root();
        if (Check_OS() == OS_status.Windows){
            ss += (String.format("\\%s\\", name));
        }else if (Check_OS() == OS_status.Mac || Check_OS() == OS_status.Linux){
            ss += (String.format("/%s/", name));
        }
        File dir = new File(ss);      
        return dir.isDirectory();    
    } 
        
    /**
     * The returned path ends with a separator on Windows, Mac and Linux, for example "\\logs\\",
     * so a file name can be appended directly. mkdirs also creates any missing parent folders.
     */
    public static String Make_folder(String name){
        String ss=Root();
        if (Check_OS() == OS_status.Windows){
            ss += (String.format("\\%s\\", name));
        }else if (Check_OS() == OS_status.Mac || Check_OS() == OS_status.Linux){
            ss += (String.format("/%s/", name));
        }
        File dir = new File(ss);
        if (!dir.isDirectory()){
            dir.mkdirs();
        }                    
        return ss;
    }
    
    
    /**
     * Resets the first len buttons to cldef, then highlights one by 1-based position. For example,
     * no = 3 colours btn[2], and no = 0 leaves all of them in the default colour; len must not
     * exceed btn.length.
     */
    public static void Button_ColorOne(JButton[] btn,int len, int no,Color cldef, Color cl_change) {
        for (int i = 0; i < len; i++) {
            btn[i].setBackground(cldef);
        }
        if (no > 0) {
            btn[no - 1].setBackground(cl_change);
        }
    }    

    /**
     * Unlike Button_ColorOne, no here is a 0-based index.
     */
    public static void Button_Color(JButton[] btn,int no, Color cl_change) {
        btn[no].setBackground(cl_change);        
    }
    
    /**
     * time is in milliseconds. An interruption is logged under the FormApp logger name and the
     * method returns early without rethrowing.
     */
    public static void Time_sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            Logger.getLogger(FormApp.class.getName()).log(Level.SEVERE, null, ex);
        }
    }    
            
}
