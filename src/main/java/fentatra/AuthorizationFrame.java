/*
 * Shows a small password dialog. OK passes the typed text to Actions.hide_password_frame(String),
 * and when that call returns false the dialog stays open with a warning. Cancel and the close box
 * both call the no-argument hide_password_frame, so Actions decides how the dialog goes away.
 */
package fentatra;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

/**
 * Asks for the password before a sample is deleted.
 */
public class AuthorizationFrame extends JFrame {

    private Actions actions;
    JPasswordField jPasswordField1 = new JPasswordField();
    JLabel jLabel1 = new JLabel("Password:");

    public AuthorizationFrame(Actions actions) {
        this.actions = actions;
        setTitle("Password");
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                actions.hide_password_frame();
            }
        });
        // Null layout: each component is placed by the absolute bounds below, inside a 240x100
        // content area.
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new java.awt.Dimension(240, 100));
        jLabel1.setBounds(10, 5, 220, 25);
        getContentPane().add(jLabel1);
        jPasswordField1.setBounds(10, 30, 220, 25);
        getContentPane().add(jPasswordField1);
        JButton ok = new JButton("OK");
        ok.setBounds(10, 65, 105, 25);
        ok.addActionListener(evt -> ok());
        getContentPane().add(ok);
        JButton cancel = new JButton("Cancel");
        cancel.setBounds(125, 65, 105, 25);
        cancel.addActionListener(evt -> actions.hide_password_frame());
        getContentPane().add(cancel);
        pack();
    }

    private void ok() {
        // getPassword gives a char array, which is turned into a String for the check. A false
        // result leaves the dialog showing, changes the label and empties the field for another
        // try.
        if (!actions.hide_password_frame(new String(jPasswordField1.getPassword()))) {
            jLabel1.setText("Wrong password");
            jPasswordField1.setText("");
        }
    }
}
