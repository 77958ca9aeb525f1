/*
 * Swing panel for setting output scaler timings through main_app.matrix_rcv. The user picks HDMI
 * or SDI mode and chooses one timing from the left list, which is stored as a 0-based index in
 * select_sHDMI or select_sSDI. The user then toggles which outputs it applies to and presses Enter
 * to call Action_Scale and re-query the status. The scaleBack callback registered in the
 * constructor runs Update_Status, which reads Scale_HDMI or Scale_SDI and writes each output's
 * current timing onto its button. Until Create_Button runs, Max_CH is 0 and the button arrays hold
 * nulls, so the per-output loops do nothing.
 */
package aldetro;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

public class frmScale extends javax.swing.JPanel {
    FormApp main_app = null;
    /**
     * Number of output buttons made by Create_Button; every per-output loop is bounded by it, so
     * it must stay within output_btn_scale's 256 slots and the matrix_rcv selection and status
     * arrays.
     */
    int Max_CH= 0;
    /**
     * Null until Select_Mode first runs; before that, every check against HDMI takes the SDI
     * branch.
     */
    scale_mode sc_mode;
    /**
     * Separate from RTreceive.scale_mode; btn_TPok1ActionPerformed maps this value onto that one.
     */
    enum scale_mode{
        HDMI,SDI
    }
    
    public frmScale(FormApp app) {
        main_app = app;
        initComponents();
        // Each time matrix_rcv invokes this, the output buttons are relabelled from its latest
        // Scale_HDMI or Scale_SDI values.
        RTreceive.scaleBack callback=new RTreceive.scaleBack(){
            @Override
            public void scaleBackMethod() {
                Update_Status();
            }
        };
        main_app.matrix_rcv.setCallback(callback);   
        // Turns each status label into HTML so the space becomes a line break: "04.1280x 720p@50"
        // becomes "<html>04.1280x<br>720p@50</html>". The arrays are rewritten in place, which is
        // why the plain hdmi_time0 and sdi_time0 copies are kept for the timing buttons.
        for (int i=0; i < hdmi_time.length; i++){
            hdmi_time[i] = hdmi_time[i].replace(" ", "<br>");
            hdmi_time[i] ="<html>" + hdmi_time[i] + "</html>";
        }      
        for (int i=0; i < sdi_time.length; i++){
            sdi_time[i] = sdi_time[i].replace(" ", "<br>");
            sdi_time[i] ="<html>" + sdi_time[i] + "</html>";
        }      
    }
    
    /**
     * Shows only the timing list for the chosen mode and marks the active mode button green. It
     * then repaints the output selection kept for that mode and asks for both HDMI and SDI status.
     */
    private void Select_Mode(scale_mode mode) {
        sc_mode=mode;
        boolean btn_hdmi = false;
        boolean btn_sdi = false;
        if (sc_mode==scale_mode.HDMI){
            btn_Thdmi.setBackground(Color.green);
            btn_Tsdi.setBackground(Color.white);    
            btn_hdmi=true;
        }else{
            btn_Tsdi.setBackground(Color.green);
            btn_Thdmi.setBackground(Color.white);    
            btn_sdi=true;
        }
        // Checking slot 0 skips the loops when Create_Button has not yet filled the arrays.
        if(HDMItime_btn[0] != null){
            for (int i=0; i < HDMItime_btn.length; i++){
               HDMItime_btn[i].setVisible(btn_hdmi);       
            }   
        }
        if(SDItime_btn[0] != null){
            for (int i=0; i < SDItime_btn.length; i++){
               SDItime_btn[i].setVisible(btn_sdi);       
            }      
        }
        OutTest_BtnColor();
        // Blocks the caller for about 500 ms; from the mode buttons that caller is the Swing event
        // thread, so the panel is frozen meanwhile.
        Update_init();
    }
    
    //Status output scaler
    public String[] hdmi_time = {
        "01.AUTO",
        "02.720x 480p@60",
        "03.720x 567p@60",
        "04.1280x 720p@50",
        "05.1280x 720p@59",
        "06.1280x 720p@60",
        "07.1920x 1080i@50",
        "08.1920x 1080i@59",
        "09.1920x 1080i@60",
        "10.1920x 1080P@50",
        "11.1920x 1080P@59",
        "12.1920x 1080P@60",
        "13.800x 600@60",
        "14.800x 600@75",
        "15.1024x 768@60",
        "16.1024x 768@75",
        "17.1024x 768@85",
        "18.1280x 1024@60",
        "19.1280x 1024@75",
        "20.1400x 1050@60",
        "21.1600x 1200@60",
        "22.1360x 768@60",
        "23.1366x 768@60",
        "24.1400x 900@60",
        "25.1920x 1200@60",
        "26.3840x 2160@24",
        "27.3840x 2160@30",
        "28.BYPASS",
    };

    /**
     * After the constructor these entries are HTML labels, and Update_Status reads them with the
     * status value minus one, so status 1 shows the NTSC entry.
     */
    public String[] sdi_time = {
        "01.NTSC",
        "02.PAL",            
        "03.1280x 720p@50",
        "04.1280x 720p@60",
        "05.1920x 1080i@50",
        "06.1920x 1080i@60",
        "07.1920x 1080p@24",
        "08.1920x 1080p@25",
        "09.1920x 1080p@30",
        "10.1920x 1080p@50",
        "11.1920x 1080p@60",
        "12.1920x 1080i@59",
        "13.1280x 720@59",
        "14.1920x 1080p@59",
        "15.1920x 1080p@29",
    };

    /**
     * Plain labels for the HDMI timing buttons, entry i matching select_sHDMI value i.
     * Create_Button indexes this with hdmi_time's positions, so it needs at least as many entries
     * (both have 28).
     */
    public String[] hdmi_time0 = {
        "01. AUTO",
        "02. 720x480p@60",  
        "03. 720x567p@60",
        "04. 1280x720p@50",
        "05. 1280x720p@59",
        "06. 1280x720p@60",
        "07. 1920x1080i@50",
        "08. 1920x1080i@59",
        "09. 1920x1080i@60",
        
        "10. 1920x1080P@50",
        "11. 1920x1080P@59",
        "12. 1920x1080P@60",
        "13. 800x600@60", 
        "14. 800x600@75", 
        
        "15. 1024x768@60",
        "16. 1024x768@75",
        "17. 1024x768@85",
              
        "18. 1280x1024@60",
        "19. 1280x1024@75",
        "20. 1400x1050@60",
        "21. 1600x1200@60",
        "22. 1360x768@60",
        "23. 1366x768@60",
        "24. 1400x900@60",
        "25. 1920x1200@60",    
        "26. 3840x 2160@24",
        "27. 3840x2160@30",
        "28. BYPASS",
    };
    
    /**
     * Plain labels for the SDI timing buttons; like hdmi_time0, it is indexed by sdi_time's
     * positions (both have 15).
     */
    public String[] sdi_time0 = {
        "01. NTSC",
        "02. PAL",            
        "03. 1280x720p@50",
        "04. 1280x720p@60",
        "05. 1920x1080i@50",
        "06. 1920x1080i@60",
        "07. 1920x1080p@24",
        "08. 1920x1080p@25",
        "09. 1920x1080p@30",
        
        "10. 1920x1080p@50",
        "11. 1920x1080p@60",
        "12. 1920x1080i@59",
        "13. 1280x720@59",
        "14. 1920x1080p@59",
        "15. 1920x1080p@29"
    };
    
    /**
     * Sized from the label arrays when the panel is built; the entries stay null until
     * Create_Button.
     */
    private final JButton[] HDMItime_btn = new JButton[hdmi_time.length];
    private final JButton[] SDItime_btn = new JButton[sdi_time.length];
    /**
     * Fixed capacity, so Create_Button with num above 256 throws ArrayIndexOutOfBoundsException.
     */
    private final JButton[] output_btn_scale = new JButton[256];
    
    /**
     * Every button's action command is its 1-based position as text; the handlers parse it back
     * and subtract one to get the array index. The method ends by colouring the timing lists and
     * selecting HDMI mode, which also repaints the outputs and sends the status queries.
     */
    public void Create_Button(int num) {
        Max_CH=num;
        Font font = new Font("Arial", Font.PLAIN, 11);
        // Layout cursor: each button is added at the current PosX/PosY and Cul_pos(i) then moves
        // to the next slot, so the add must come before Cul_pos.
        CreateBtn in_BTN = new CreateBtn(200,30,20,10,3,3,1);
        for (int i=0; i<hdmi_time.length; i++){
            String no = Integer.toString(i+1);            
            HDMItime_btn[i] = new javax.swing.JButton();
            HDMItime_btn[i].setBackground(java.awt.Color.GRAY);
            HDMItime_btn[i].setText(hdmi_time0[i]);
            HDMItime_btn[i].setFont(font);
            HDMItime_btn[i].setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
            HDMItime_btn[i].setActionCommand(no);
            HDMItime_btn[i].addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    tHDMI_BtnActionPerformed(evt);
                }
            });
            jPanel_HdmiTime.add(HDMItime_btn[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(in_BTN.PosX_get(),in_BTN.PosY_get(), in_BTN.Width_get(), in_BTN.Height_get()));
            in_BTN.Cul_pos(i); 
        }
        
        // A fresh cursor puts the SDI buttons in the same slots as the HDMI ones on the same
        // panel; only one set is visible at a time.
        in_BTN = new CreateBtn(200,30,20,10,3,3,1);
        for (int i=0; i<SDItime_btn.length; i++){
            String no = Integer.toString(i+1);            
            SDItime_btn[i] = new javax.swing.JButton();
            SDItime_btn[i].setBackground(java.awt.Color.GRAY);
            SDItime_btn[i].setText(sdi_time0[i]);
            SDItime_btn[i].setFont(font);
            // Hidden from the start because the closing Select_Mode(HDMI) call shows the HDMI set.
            SDItime_btn[i].setVisible(false);
            SDItime_btn[i].setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
            SDItime_btn[i].setActionCommand(no);
            SDItime_btn[i].addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    tSDI_BtnActionPerformed(evt);
                }
            });
            jPanel_HdmiTime.add(SDItime_btn[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(in_BTN.PosX_get(),in_BTN.PosY_get(), in_BTN.Width_get(), in_BTN.Height_get()));
            in_BTN.Cul_pos(i);
        }
        
        in_BTN = new CreateBtn(100, 60, 10, 4, 3, 1, 4);
        for (int i = 0; i < Max_CH; i++) {
            String no = Integer.toString(i+1);
            output_btn_scale[i] = new javax.swing.JButton();
            output_btn_scale[i].setText("");
            output_btn_scale[i].setFont(font);
            output_btn_scale[i].setActionCommand(no);
            // The next line replaces this border with one that has the same title but uses the
            // given font.
            output_btn_scale[i].setBorder(javax.swing.BorderFactory.createTitledBorder( no + ". out"));
            output_btn_scale[i].setBorder(javax.swing.BorderFactory.createTitledBorder(null, no + ". out", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, font));
            output_btn_scale[i].addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    TestBtnActionPerformed(evt);
                }
            });
            jPanel_ScaleOut.add(output_btn_scale[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(in_BTN.PosX_get(), in_BTN.PosY_get(), in_BTN.Width_get(), in_BTN.Height_get()));
            in_BTN.Cul_pos(i);
        }
        
        // These read the stored timing indexes before Select_Mode runs, so a timing chosen earlier
        // shows orange at once.
        tHDMI_BtnColor();
        tSDI_BtnColor();        
        Select_Mode(scale_mode.HDMI);
    }

    /**
     * Flips only the current mode's selection. For example, clicking "3. out" in SDI mode flips
     * scale_sdi_select[2] and leaves the HDMI selection as it was.
     */
    private void TestBtnActionPerformed(java.awt.event.ActionEvent evt) {
        String actionCommand = evt.getActionCommand();             
        int i = Integer.parseInt(actionCommand) ;
        if(sc_mode==scale_mode.HDMI){
            main_app.matrix_rcv.scale_hdmi_select[i-1] = !main_app.matrix_rcv.scale_hdmi_select[i-1];                
        }else{
            main_app.matrix_rcv.scale_sdi_select[i-1] = !main_app.matrix_rcv.scale_sdi_select[i-1];
        }
        OutTest_BtnColor();
    }
 
    /**
     * Green marks a selected output and white an unselected one. HDMI and SDI selections are kept
     * apart, so a mode switch repaints all outputs from the other array.
     */
    private void OutTest_BtnColor() {
        for (int i = 0; i < Max_CH; i++) {
            boolean flg;
            if(sc_mode==scale_mode.HDMI){
                flg=main_app.matrix_rcv.scale_hdmi_select[i];
            }else{
                flg=main_app.matrix_rcv.scale_sdi_select[i];
            }                    
            if(flg){  
                Tools.Button_Color(output_btn_scale, i, Color.GREEN);
            }else{
                Tools.Button_Color(output_btn_scale, i, Color.white); 
            }
        }
    }
        
    /**
     * Stores the chosen timing as a 0-based index: clicking "05. 1280x720p@59", whose action
     * command is "5", sets select_sHDMI to 4. Nothing is sent until Enter is pressed.
     */
    private void tHDMI_BtnActionPerformed(java.awt.event.ActionEvent evt) {
        String actionCommand = evt.getActionCommand();             
        int i = Integer.parseInt(actionCommand) ;
        main_app.matrix_rcv.select_sHDMI = i -1 ;
        tHDMI_BtnColor();
    }
    
    /**
     * One button turns orange when the stored index is in range; any other value leaves them all
     * grey.
     */
    private void tHDMI_BtnColor(){
        for (int i=0; i<HDMItime_btn.length; i++) {
            if (main_app.matrix_rcv.select_sHDMI==i){
                Tools.Button_Color(HDMItime_btn, i, Color.orange);
           }else{
                Tools.Button_Color(HDMItime_btn, i, Color.GRAY);
            }
        }   
    }
    
    
    /**
     * SDI counterpart of tHDMI_BtnActionPerformed; action command "2" sets select_sSDI to 1.
     */
    private void tSDI_BtnActionPerformed(java.awt.event.ActionEvent evt) {
        String actionCommand = evt.getActionCommand();             
        int i = Integer.parseInt(actionCommand) ;
        main_app.matrix_rcv.select_sSDI = i -1 ;
        tSDI_BtnColor();
    }
    
    private void tSDI_BtnColor(){
        for (int i=0; i<SDItime_btn.length; i++) {
            if (main_app.matrix_rcv.select_sSDI==i){
                Tools.Button_Color(SDItime_btn, i, Color.orange);
           }else{
                Tools.Button_Color(SDItime_btn, i, Color.GRAY);
            }
        }   
    }
    
    
    
    /**
     * A status value of 99 or more disables that output and blanks its text. Lower HDMI values
     * index hdmi_time directly, so 0 shows AUTO; SDI values are reduced by one first, so 1 shows
     * NTSC.
     */
    public void Update_Status() {
        String time_text;
        if(sc_mode==scale_mode.HDMI){
            for (int i = 0; i < Max_CH; i++) {
                int sel=main_app.matrix_rcv.Scale_HDMI[i];
                time_text="";
                if (sel<99){
                    time_text= hdmi_time[sel];
                    output_btn_scale[i].setEnabled(true);
                }else{
                    output_btn_scale[i].setEnabled(false);
                }
                output_btn_scale[i].setText(time_text);
            }   
        }else{  
            for (int i = 0; i < Max_CH; i++) {
                int sel=main_app.matrix_rcv.Scale_SDI[i];
                time_text="";
                if (sel<99){
                    time_text= sdi_time[sel-1];
                    output_btn_scale[i].setEnabled(true);
                }else{
                    output_btn_scale[i].setEnabled(false);
                }
                output_btn_scale[i].setText(time_text);
            }               
        }
        
    }    
    
    /**
     * Queries HDMI and then SDI status half a second apart, blocking the caller for that time.
     */
    private void Update_init() {
        main_app.matrix_rcv.askScaleHDMI();
        Tools.Time_sleep(500);
        main_app.matrix_rcv.askScaleSDI();        
    } 
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Fixed layout: output grid tab on the right, timing tab on the left, Set/Clear buttons
        // below them, mode buttons at the bottom left and Enter/Cancel at the bottom right.
        // Create_Button later fills the two inner panels.
        jPanel7 = new javax.swing.JPanel();
        jTabbedPane15 = new javax.swing.JTabbedPane();
        jScrollPane17 = new javax.swing.JScrollPane();
        jPanel_ScaleOut = new javax.swing.JPanel();
        jTabbedPane11 = new javax.swing.JTabbedPane();
        jScrollPane18 = new javax.swing.JScrollPane();
        jPanel_HdmiTime = new javax.swing.JPanel();
        btn_all = new javax.swing.JButton();
        btn_clear = new javax.swing.JButton();
        jPanel27 = new javax.swing.JPanel();
        btn_Thdmi = new javax.swing.JButton();
        btn_Tsdi = new javax.swing.JButton();
        btn_TPok1 = new javax.swing.JButton();
        btn_TPcancle1 = new javax.swing.JButton();

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel7.setBackground(new java.awt.Color(0, 0, 0));
        jPanel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel_ScaleOut.setBackground(new java.awt.Color(0, 0, 0));
        jPanel_ScaleOut.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel_ScaleOut.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jScrollPane17.setViewportView(jPanel_ScaleOut);

        jTabbedPane15.addTab("OUTPUT", jScrollPane17);

        jPanel7.add(jTabbedPane15, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, 470, 400));

        jPanel_HdmiTime.setBackground(new java.awt.Color(0, 0, 0));
        jPanel_HdmiTime.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel_HdmiTime.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jScrollPane18.setViewportView(jPanel_HdmiTime);

        jTabbedPane11.addTab("Timing", jScrollPane18);

        jPanel7.add(jTabbedPane11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 260, 400));

        btn_all.setText("Set ALL");
        btn_all.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_allActionPerformed(evt);
            }
        });
        jPanel7.add(btn_all, new org.netbeans.lib.awtextra.AbsoluteConstraints(587, 420, 80, 30));

        btn_clear.setText("Clr ALL");
        btn_clear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_clearActionPerformed(evt);
            }
        });
        // A width of -1 lets AbsoluteLayout use the button's preferred width.
        jPanel7.add(btn_clear, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 420, -1, 30));

        add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 780, 460));

        jPanel27.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel27.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btn_Thdmi.setText("HDMI");
        // The commands "1" and "2" are set here, but the mode handlers call Select_Mode directly
        // without reading them.
        btn_Thdmi.setActionCommand("1");
        btn_Thdmi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_ThdmiActionPerformed(evt);
            }
        });
        jPanel27.add(btn_Thdmi, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 90, 50));

        btn_Tsdi.setText("SDI");
        btn_Tsdi.setActionCommand("2");
        btn_Tsdi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_TsdiActionPerformed(evt);
            }
        });
        jPanel27.add(btn_Tsdi, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 10, 90, 50));

        add(jPanel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 230, 70));

        btn_TPok1.setText("Enter");
        btn_TPok1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_TPok1ActionPerformed(evt);
            }
        });
        add(btn_TPok1, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 500, 90, 40));

        btn_TPcancle1.setText("Cancel");
        btn_TPcancle1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_TPcancle1ActionPerformed(evt);
            }
        });
        add(btn_TPcancle1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 500, 80, 40));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Marks every created output as selected for the current mode only; the other mode's selection
     * is left alone.
     */
    private void btn_allActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_allActionPerformed
        for (int i = 0; i < Max_CH; i++) {
            if(sc_mode==scale_mode.HDMI){
                    main_app.matrix_rcv.scale_hdmi_select[i] = true;
            } else  {
                main_app.matrix_rcv.scale_sdi_select[i] = true;
            }
        }       
        OutTest_BtnColor();        
    }//GEN-LAST:event_btn_allActionPerformed

    /**
     * Clears every created output for the current mode only.
     */
    private void btn_clearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_clearActionPerformed
        for (int i = 0; i < Max_CH; i++) {
            if(sc_mode==scale_mode.HDMI){
                    main_app.matrix_rcv.scale_hdmi_select[i] = false;
            } else  {
                main_app.matrix_rcv.scale_sdi_select[i] = false;
            }
        }        
        OutTest_BtnColor();
    }//GEN-LAST:event_btn_clearActionPerformed

    private void btn_ThdmiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_ThdmiActionPerformed
        Select_Mode(scale_mode.HDMI);
    }//GEN-LAST:event_btn_ThdmiActionPerformed

    private void btn_TsdiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_TsdiActionPerformed
        Select_Mode(scale_mode.SDI);
    }//GEN-LAST:event_btn_TsdiActionPerformed

    /**
     * Sends the current mode's scale command, waits 500 ms on the event thread, and then asks for
     * that mode's status. Any reply that reaches the registered callback then updates the output
     * labels.
     */
    private void btn_TPok1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_TPok1ActionPerformed
        if(sc_mode==scale_mode.HDMI){
            main_app.matrix_rcv.Action_Scale(RTreceive.scale_mode.HDMI); 
        }else{
            main_app.matrix_rcv.Action_Scale(RTreceive.scale_mode.SDI);     
        }
        Tools.Time_sleep(500);
        
        if(sc_mode==scale_mode.HDMI){
            main_app.matrix_rcv.askScaleHDMI();
        }else{
            main_app.matrix_rcv.askScaleSDI();
        }
    }//GEN-LAST:event_btn_TPok1ActionPerformed

    private void btn_TPcancle1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_TPcancle1ActionPerformed
        // Clears only the current mode's output selection; the chosen timing indexes and the
        // device state are left untouched. null is enough because the clear handler never reads
        // its event.
        btn_clearActionPerformed(null);
    }//GEN-LAST:event_btn_TPcancle1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btn_TPcancle1;
    private javax.swing.JButton btn_TPok1;
    private javax.swing.JButton btn_Thdmi;
    private javax.swing.JButton btn_Tsdi;
    private javax.swing.JButton btn_all;
    private javax.swing.JButton btn_clear;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel7;
    /**
     * Holds both the HDMI and the SDI timing buttons; Select_Mode decides which set is visible.
     */
    private javax.swing.JPanel jPanel_HdmiTime;
    /**
     * Holds the output buttons, laid out in order 1..Max_CH by Create_Button.
     */
    private javax.swing.JPanel jPanel_ScaleOut;
    private javax.swing.JScrollPane jScrollPane17;
    private javax.swing.JScrollPane jScrollPane18;
    private javax.swing.JTabbedPane jTabbedPane11;
    private javax.swing.JTabbedPane jTabbedPane15;
    // End of variables declaration//GEN-END:variables

    
   
}
