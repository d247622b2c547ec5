/*
 * Builds the main window at fixed positions and wires each control to a method of Actions. A
 * press, drag or release on the white drawing panel goes to moveOnPanel, drawOnPanel or
 * releasedPanel. The slider reports line thickness, each button hands its job to Actions, and the
 * five bordered candidate labels send their text back when clicked. main creates Functions and
 * Actions, links them both ways, then creates the frame and gives it to Functions before showFrame
 * runs.
 */
package fentatra;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * The main window: the drawing panel and the controls, each handing its event to Actions.
 * The layout is fixed, since Functions captures jPanel1 by its place on the screen.
 */
public class MainFrame extends JFrame {

    Actions actions;
    JPanel jPanel1;
    JSlider jSlider1;
    JTextPane jTextPane1;
    JTextField jTextField1;
    //candidates of auto_identify, best first: jLabel8, jLabel9, jLabel1, jLabel10, jLabel11
    JLabel jLabel1, jLabel8, jLabel9, jLabel10, jLabel11;

    public MainFrame(Actions actions) {
        this.actions = actions;
        initComponents();
    }

    private void initComponents() {
        setTitle("Symbols");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);
        getContentPane().setLayout(null);
        getContentPane().setPreferredSize(new Dimension(500, 340));

        jPanel1 = new JPanel();
        jPanel1.setBackground(Color.WHITE);
        jPanel1.setOpaque(true);
        jPanel1.setBounds(10, 10, 210, 210);
        // One adapter serves as both mouse listener and mouse-motion listener, so a stroke arrives
        // as press, then drags, then release. drawOnPanel gets a fresh jPanel1.getGraphics() at
        // each drag and paints straight onto the panel.
        MouseAdapter panelMouse = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                actions.moveOnPanel(evt);
            }

            @Override
            public void mouseDragged(MouseEvent evt) {
                actions.drawOnPanel(evt, jPanel1.getGraphics());
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                actions.releasedPanel();
            }
        };
        jPanel1.addMouseListener(panelMouse);
        jPanel1.addMouseMotionListener(panelMouse);
        getContentPane().add(jPanel1);

        //line thickness
        jSlider1 = new JSlider(0, 10, 0);
        jSlider1.setMajorTickSpacing(1);
        jSlider1.setPaintTicks(true);
        jSlider1.setPaintLabels(true);
        jSlider1.setBounds(10, 225, 210, 45);
        // The value is sent on press and on release rather than through a change listener. A knob
        // drag therefore reports its final value only when the mouse is let go, and keyboard
        // changes send nothing.
        jSlider1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                actions.clickedOnSetBold(jSlider1.getValue());
            }

            @Override
            public void mouseReleased(MouseEvent evt) {
                actions.clickedOnSetBold(jSlider1.getValue());
            }
        });
        getContentPane().add(jSlider1);

        // add_button stacks buttons in one 140-wide column at x 230; the number given is the top
        // of each row.
        add_button("Pen / eraser", 10, evt -> actions.clickedOnPanel());
        add_button("Clear", 40, evt -> actions.clickOnClearLabel(jPanel1.getGraphics()));
        // clickOnIdentify gets mode 0 and no name from Identify, mode 1 and the text field from
        // Learn, and mode 2 and a label's text from the candidate labels.
        add_button("Identify", 70, evt -> actions.clickOnIdentify(0, ""));
        jTextField1 = new JTextField();
        jTextField1.setBounds(230, 100, 40, 25);
        getContentPane().add(jTextField1);
        // Learn shares row 100 with the 40-wide name field, so after add_button places it, it is
        // narrowed and moved right to x 275.
        add_button("Learn", 100, evt -> actions.clickOnIdentify(1, jTextField1.getText())).setBounds(275, 100, 95, 25);
        add_button("Auto identify", 130, evt -> actions.auto_identify());
        add_button("Open image", 160, evt -> actions.open_file());
        add_button("Samples", 190, evt -> actions.show_samples_frame());
        add_button("Settings", 220, evt -> actions.open_settings());
        add_button("Test", 250, evt -> actions.auto_mode_identify());

        // The candidate column sits at x 385: a caption at y 10, then labels at y 40 to 160 in
        // steps of 30.
        JLabel caption = new JLabel("Candidates:");
        caption.setBounds(385, 10, 105, 25);
        getContentPane().add(caption);
        jLabel8 = add_candidate(40);
        jLabel9 = add_candidate(70);
        jLabel1 = add_candidate(100);
        jLabel10 = add_candidate(130);
        jLabel11 = add_candidate(160);

        //recognised text
        jTextPane1 = new JTextPane();
        JScrollPane scroll = new JScrollPane(jTextPane1);
        scroll.setBounds(10, 280, 480, 50);
        getContentPane().add(scroll);
        pack();
    }

    /**
     * Returns the button so that a caller can change its bounds afterwards, as Learn does.
     */
    private JButton add_button(String text, int y, ActionListener listener) {
        JButton button = new JButton(text);
        button.setBounds(230, y, 140, 25);
        button.addActionListener(listener);
        getContentPane().add(button);
        return button;
    }

    //a click on a candidate learns the last capture under its name
    private JLabel add_candidate(int y) {
        // The listener reads label.getText() at click time, so it sends whatever name was last put
        // there; an empty label sends an empty name.
        JLabel label = new JLabel();
        label.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        label.setBounds(385, y, 105, 25);
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                actions.clickOnIdentify(2, label.getText());
            }
        });
        getContentPane().add(label);
        return label;
    }

    public static void main(String args[]) {
        // Everything is built on the event thread. Actions needs Functions to be constructed, and
        // Functions receives Actions and the frame through setters afterwards. showFrame is called
        // only after both links are in place.
        java.awt.EventQueue.invokeLater(() -> {
            Functions functions = new Functions();
            Actions actions = new Actions(functions);
            functions.setActions(actions);
            MainFrame frame = new MainFrame(actions);
            functions.setFrame(frame);
            functions.showFrame();
        });
    }
}
