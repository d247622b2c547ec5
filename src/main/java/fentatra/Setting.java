/*
 * Builds the settings window and sends each change through Actions. The spinner sets the default
 * thickness on every step. Apply passes the separator checkbox as 1 or 0 and then the base path.
 * Browse fills the path field from Actions.open_db_file. Change stores a new password only when
 * the MD5 of the old one equals Actions.get_key(). The path field starts from con/start.db.txt.
 */
package fentatra;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import network_package.FileWork;

/**
 * The settings: default line thickness, the symbol base file and its separator, the password.
 */
public class Setting extends JFrame {

    private Actions actions;
    //names of the files in data/, written by Functions.open_settings
    JTextField jTextField2 = new JTextField();
    private JSpinner jSpinner1;
    JTextField jTextField1 = new JTextField();
    JCheckBox jCheckBox1 = new JCheckBox("Separator");
    JPasswordField jPasswordField1 = new JPasswordField();
    JPasswordField jPasswordField2 = new JPasswordField();
    JLabel jLabel1 = new JLabel();

    public Setting(Actions actions, int defoultBold) {
        this.actions = actions;
        setTitle("Settings");
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new java.awt.Dimension(470, 230));

        jTextField2.setEditable(false);
        add_row("Files in data/:", 10, jTextField2, 310);

        //default thickness that identify gives to thin strokes
        jSpinner1 = new JSpinner(new SpinnerNumberModel(defoultBold, 0, 10, 1));
        // The listener fires on every step, so each value goes to set_defoult_bold at once, not on
        // Apply.
        jSpinner1.addChangeListener(evt -> actions.set_defoult_bold((int) jSpinner1.getValue()));
        add_row("Default thickness:", 40, jSpinner1, 60);

        //symbol base in use
        String path = FileWork.getInstance().read_in_line("con/start.db.txt");
        jTextField1.setText(path.length() > 0 ? path : "data/chars.txt");
        add_row("Symbol base:", 70, jTextField1, 200);
        JButton browse = new JButton("Browse");
        browse.setBounds(360, 70, 100, 25);
        browse.addActionListener(evt -> {
            String chosen = actions.open_db_file();
            // A null result leaves the field as it was.
            if (chosen != null) {
                jTextField1.setText(chosen);
            }
        });
        getContentPane().add(browse);
        jCheckBox1.setBounds(150, 100, 120, 25);
        getContentPane().add(jCheckBox1);
        JButton apply = new JButton("Apply");
        apply.setBounds(360, 100, 100, 25);
        apply.addActionListener(evt -> {
            // On every click set_separator runs before set_path, with 1 for a ticked box and 0
            // otherwise.
            actions.set_separator(jCheckBox1.isSelected() ? 1 : 0);
            actions.set_path(jTextField1.getText());
        });
        getContentPane().add(apply);

        //password
        add_row("Old password:", 135, jPasswordField1, 200);
        add_row("New password:", 165, jPasswordField2, 200);
        JButton change = new JButton("Change");
        change.setBounds(360, 165, 100, 25);
        change.addActionListener(evt -> {
            // Only the hash of the old password is compared with the stored key. The new password
            // goes to set_key as plain text, and neither field is cleared afterwards.
            if (Hashing.getInstance().hashToMD5(new String(jPasswordField1.getPassword())).equals(actions.get_key())) {
                actions.set_key(new String(jPasswordField2.getPassword()));
                jLabel1.setText("The password is changed");
            } else {
                jLabel1.setText("The old password is wrong");
            }
        });
        getContentPane().add(change);
        jLabel1.setBounds(150, 195, 310, 25);
        getContentPane().add(jLabel1);
        pack();
    }

    /**
     * Puts a 130-wide caption at x 10 and the field at x 150 with the given width, both 25 high on
     * row y.
     */
    private void add_row(String caption, int y, java.awt.Component field, int width) {
        JLabel label = new JLabel(caption);
        label.setBounds(10, y, 130, 25);
        getContentPane().add(label);
        field.setBounds(150, y, width, 25);
        getContentPane().add(field);
    }
}
