package fentatra;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;

import network_package.FileWork;
import network_package.NNet;

public final class Functions {

    private int colorCheck = 2;
    private int pointsInLine = 0;
    private int x, y;
    private int y1 = 0, y2 = 210, x1 = 0, x2 = 210;
    private int isIdent = 0;
    private int prop = 0;
    private int beforeSliderValue = 0;
    private int beforeSliderCheck = 0;
    private int defoultBold = 1;
    private String defoultPath = "data/chars.txt";
    private ArrayList<Point> pxels = new ArrayList<>();
    private MainFrame frame;
    private AuthorizationFrame aFrame;
    private Actions actions;
    private ArrayList pixels = new ArrayList<>();
    private Setting seFrame = null;
    private Samples sFrame = null;
    private BufferedImage scaled_img;
    private String txt = "";
    private String key = "d41d8cd98f00b204e9800998ecf8427e";
    //создали экземпляр класса NNet
    private NNet net = new NNet();

    /**
     * Функция set_separator
     */
    public void set_separator(int separator) {
        net.set_separator(separator);
    }

    /**
     * auto_mode_identify:
     *
     * примечание: Функция для тестирования алгоритма
     */
    public void auto_mode_identify() {
        //папка
        File myFolder = new File("examples");
        //добавление списка файлов
        File[] files = myFolder.listFiles();
        //номер изображения
        int k = 1;
        //номер изображения в начале прохода
        int before;
        do {
            before = k;
            for (int j = 0; j < files.length; j++) {
              
                //пропускаем изображения .DS_Store 
                if (!(files[j].getName()).equals(".DS_Store")) {
                    //если имя изображения названо как k
                    if (("data/" + k + ".jpg").equals(("data/" + files[j].getName()))
                            || ("data/" + k + ".png").equals("data/" + files[j].getName())) {
                        //k++
                        k = k + 1;
                        //распечатаем
                        System.out.println(("data/" + files[j].getName()));
                        //создаём файл
                        File file = new File(files[j].getPath());
                        //изображение
                        BufferedImage img = null;
                        //пробуем читать изображения ImageIO 
                        try {
                            img = ImageIO.read(file);
                        } catch (IOException ex) {
                            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        //файл не прочитан как изображение - пропускаем
                        if (img == null) {
                            continue;
                        }
                        if (img.getWidth() <= 30 && img.getHeight() <= 30) {
                            scaled_img = img;
                        }
                        //выведиим на  JTextPane1 из take_apart_img из класса NNet
                        frame.jTextPane1.setText(frame.jTextPane1.getText() + net.take_apart_img(img));
                    }
                }
            }
            //повторяем, пока проход находит следующее изображение
        } while (k > before);
    }

    public String get_password() {
        return key;
    }

    /**
     * set_password
     *
     * создание хэша пароля
     * 
     */
    public void set_password(String key) {
        this.key = Hashing.getInstance().hashToMD5(key);
        FileWork.getInstance().rewrite("con/user.txt", Hashing.getInstance().hashToMD5(key));  
    }
    
        /**
     * load_password:
     *
     * примечание: Загрузка ключа с файла
     */
    
    public void load_password(){
        if(FileWork.getInstance().read_in_line("con/user.txt").length() > 0){
            key = FileWork.getInstance().read_in_line("con/user.txt");
        }
    }
     /**
     * load_startDB:
     *
     * примечание: Загрузка пути к базе данных
     */
    
    public void load_startDB(){
        if (FileWork.getInstance().read_in_line("con/start.db.txt").length() > 0){
            defoultPath = FileWork.getInstance().read_in_line("con/start.db.txt");
        }
    }
       /**
     * конструктор
      * 
      * примечание: создает экземпляр класса Functions 
     */
    
    public Functions() {
        try{
        load_startDB();
        net.set_path(defoultPath);
        net.load_characters_base();
        load_password();
        }catch(Exception e){
            
        }
    }

     /**
     * set_path:
     *
      * примечание: путь к базе данных
     */
    
    public void set_path(String path) {
        FileWork.getInstance().rewrite("con/start.db.txt",path);
        defoultPath  = path;
        net.set_path(defoultPath); 
        net.characters.removeAll(net.characters);
        net.load_characters_base();
    }
    
     /**
     * open_settings:
     *
     * примечание: открыть настройки
     */

    public void open_settings() {
        if (seFrame == null || !seFrame.isVisible()) {
            seFrame = new Setting(actions, defoultBold);
            //папка
            File myFolder = new File("data");
            //файлы из папки
            File[] files = myFolder.listFiles();
            //для всех файлов
            for (File f : files) {
                if (!f.getName().equals(".DS_Store")) {
                    //показать все файлы
                    seFrame.jTextField2.setText(seFrame.jTextField2.getText() + "| " + f.getName() + " | ");
                }
            }
            //сделать видимым
            seFrame.setVisible(true);
        }
    }

    /**
     * @param на вход толщина линии
     *
     * set_defoult_bold
     */
    
    public void set_defoult_bold(int defoultBold) {
        this.defoultBold = defoultBold;
    }

    /**
     * @param устанока фрейма
     *
     * setFrame
     */
    public void setFrame(MainFrame frame) {
        this.frame = frame;
    }

    /**
     * show_authorization_frame:
     *
     * примечание: показать фрейм для авторизации
     */

    public void show_authorization_frame() {
        aFrame = new AuthorizationFrame(actions);
        aFrame.setVisible(true);
        sFrame.setEnabled(false);
    }
    
    /**
     * hide_authorization_frame:
     *
     * примечание: скрыть фрейм для авторизации 
     */

    public void hide_authorization_frame() {
        aFrame.dispose();
        sFrame.setEnabled(true);
    }
/**
     * hide_authorization_frame:
     *
     * примечание: проверка пароля, при совпадении удаление образца
     */
    public boolean hide_authorization_frame(String key){
        if(Hashing.getInstance().hashToMD5(key).equals(this.key)){
            aFrame.dispose();
            sFrame.setEnabled(true);
            sFrame.delete();
            return true;
        }
        return false;
    }
    /**
     * @param модально проверяемый фрейм
     *
     * setCheckModalFrame
     */

    public void setCheckModalFrame(int checkModalFrame) {

    }

    public void setActions(Actions acions) {
        this.actions = acions;
    }

    public void showFrame() {
        frame.setVisible(true);
    }

     /**
     * draw:
     *
     * примечание: нарисовать
     */

    public void draw(MouseEvent evt, Graphics g) {
        draw_standart(evt, g);
    }

     /**
     * draw_standart:
     *
     * примечание: рисовать стандартно
     */
    
    public void draw_standart(MouseEvent evt, Graphics g) {
        //если isIdent == 0
        if (isIdent == 0) {
            //для  jSlider1
            frame.jSlider1.setValue(0);
            //создадим точку в месте нажатия
            Point p = new Point(evt.getPoint());
            //если colorCheck четное
            if (colorCheck % 2 == 0) {
                //если это не первая точка линии
                if (pointsInLine > 0) {
                    //рисуем линию от предыдущей точки
                    g.drawLine(x, y, p.x, p.y);
                }
            } else {
                //задаем белый цвет
                g.setColor(Color.WHITE);
                //стираем квадратом
                g.fillRect(p.x - 10, p.y - 10, 20, 20);
            }
            //записываем кординаты
            x = p.x;
            y = p.y;
            //pointsInLine = pointsInLine+1
            pointsInLine = pointsInLine + 1;
        }
    }

     /**
     * draw_in_line:
     *
     * примечание: рисовать построчно
     */
    
    public void draw_in_line(MouseEvent evt, Graphics g) {
        //если isIdent == 0
        if (isIdent == 0) {
            //для  jSlider1
            frame.jSlider1.setValue(0);
            //создадим точку в месте нажатия
            Point p = new Point(evt.getPoint());
            //если colorCheck четное
            if (colorCheck % 2 == 0) {
                //если это не первая точка линии
                if (pointsInLine > 0) {
                    //рисуем линию от предыдущей точки
                    g.drawLine(x, y, p.x, p.y);
                }
            } else {
                //задаем белый цвет
                g.setColor(Color.WHITE);
                //стираем квадратом
                g.fillRect(p.x - 10, p.y - 10, 20, 20);
            }
            //записываем кординаты
            x = p.x;
            y = p.y;
            //pointsInLine = pointsInLine+1
            pointsInLine = pointsInLine + 1;
            setPxelsArr();
            ArrayList<Point> points = new ArrayList<>();
            points.add(pxels.get(0));
            for(int j=0; j<pxels.size(); j++){
                if(j+1 != pxels.size()){
                    if(pxels.get(j+1).y > pxels.get(j).y){
                        points.add(pxels.get(j));
                    }
                }
            } 
            
            g.setColor(Color.WHITE);
            for(int j=0; j<pxels.size() - 1; j++){
                g.drawLine(pxels.get(j).x, pxels.get(j).y, pxels.get(j+1).x, pxels.get(j+1).y);
            }
            
        }
    }

    /**
     * changeColor:
     *
     * примечание: изменение цвета рисования
     */
    public void changeColor() {
        //colorCheck = colorCheck+1
        colorCheck = colorCheck + 1;
        System.err.println(colorCheck);
    }

    /**
     * setPxelsArr:
     *
     * примечание: сохранение массива пикселей
     */
    public void setPxelsArr() {
        //удаляем весь массив пикселей
        pxels.removeAll(pxels);
        //создать объект BufferedImage
        BufferedImage img = null;
        //пробуем 
        try {
            //снимок панели в img 
            img = panelScreen(0, new Point(frame.getX() + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), frame.getY() + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), frame.jPanel1.getHeight(), frame.jPanel1.getWidth());
        } catch (AWTException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        }
        //идем по картинке
        for (int i = 0; i < 210; i++) {
            for (int l = 0; l < 210; l++) {
                //берем цвет пикселя с координатами i, l в свою x, поле x - предыдущая точка линии
                int x = img.getRGB(i, l);
                //если цвет не белый
                if (x != -1) {
                    //добавляем пиксель в массив
                    pxels.add(new Point(i, l));
                }
            }
        }
    }

     /**
     * clearPanel:
     *
     * примечание: очистка панели
     */
    public void clearPanel(Graphics g) {
        //стираем подсказки
        frame.jLabel1.setText("");
        frame.jLabel8.setText("");
        frame.jLabel9.setText("");
        frame.jLabel10.setText("");
        frame.jLabel11.setText("");
        //isIdent = 0
        isIdent = 0;
        //панель доступна
        frame.jPanel1.setEnabled(true);
        //в качестве фона устанавливаем белый цвет
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 210);
        //сбрасываем координаты
        x1 = 0;
        x2 = 210;
        y1 = 0;
        y2 = 210;
        //удаление всех элементов массива
        pxels.removeAll(pxels);
    }

    public void startNewLine(MouseEvent evt) {
        //pointsInLine = 0
        pointsInLine = 0;
        //создать кординаты
        x = evt.getX();
        y = evt.getY();
    }
    /**
     * @param буква обучения
     *
     * learn
     */

    public void learn(String letter) {
    }

    /**
     * @param идентифицированный блок
     *
     * identify
     */
    public void identify(int check, String letter) {
        try {
            //если isIdent == 0
            if (isIdent == 0) {
                //если check == 0
                if (check == 0) {
                    System.out.println("check = 0");
                    identifyWithoutLearning(check, letter);
                } else if (check == 2) {
                    identifyWithLearning(check, letter);
                }
            } else if (check == 1) {
                System.out.println("check = 1");
                identifyWithLearning(check, letter);
            }
        } catch (Exception e) {

        }
    }

     /**
     * auto_identify:
     *
     * примечание: автоматическая идентификация
     */
    public void auto_identify() {
        //пробуем
        try {
            //сбрасываем кординаты
            x1 = 0;
            x2 = 210;
            y1 = 0;
            y2 = 210;
            //изображение создаст по панели
            BufferedImage img = panelScreen(0, new Point(frame.getX() + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), frame.getY() + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), frame.jPanel1.getHeight(), frame.jPanel1.getWidth());
            pick_out_figure(img);
            String[] txt;
            scaled_img = to30px(img, new Point(x1 + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), y1 + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), new Point(x2 + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), y2 + (frame.jPanel1.getLocationOnScreen().y - frame.getY())));
            txt = net.take_apart_img_auto(scaled_img);
            frame.jLabel8.setText(txt[0]);
            frame.jLabel9.setText(txt[1]);
            frame.jLabel1.setText(txt[2]);
            frame.jLabel10.setText(txt[3]);
            frame.jLabel11.setText(txt[4]);
            //сбрасываем кординаты
            x1 = 0;
            x2 = 210;
            y1 = 0;
            y2 = 210;
        } catch (AWTException | IOException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * @param check, letter
     *
     * identifyWithoutLearning
     */
    public void identifyWithoutLearning(int check, String letter) {
        try {
            //сбрасываем кординаты
            x1 = 0;
            x2 = 210;
            y1 = 0;
            y2 = 210;
            //изменение толщины линии
            if (frame.jSlider1.getValue() < defoultBold + 2) {
                setBold(defoultBold);
            }
            BufferedImage img = panelScreen(0, new Point(frame.getX() + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), frame.getY() + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), frame.jPanel1.getHeight(), frame.jPanel1.getWidth());
            pick_out_figure(img);
            //определяем g со значением панели
            Graphics g = frame.jPanel1.getGraphics();
            //изменяем цвет на пурпурный
            g.setColor(Color.MAGENTA);
            //рисуем контур в размер рисунка
            g.drawRect(x2 - 2, y2, (x1 - x2) + 4, (y1 - y2) + 4);
            //результат распознавания
            String txt;
            //берем изображение
            scaled_img = to30px(img, new Point(x1 + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), y1 + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), new Point(x2 + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), y2 + (frame.jPanel1.getLocationOnScreen().y - frame.getY())));
            //получаем изображение на распознавение
            txt = net.take_apart_img(scaled_img);
            if (txt.equals("null")) {
                txt = "";
            }
            //длина последней строки
            prop = frame.jTextPane1.getText().length() - frame.jTextPane1.getText().lastIndexOf("\n") - 1;
            System.out.println("prop = " + prop); 
            //обновляем JTextPane
            this.txt = frame.jTextPane1.getText() + txt;

            //если prop == 30 
            if (prop == 30) {
                //делаем перенос строк
                this.txt = this.txt + "\n";
                //обнуляем счётчик
                prop = 0;
            }
            //обновляем JTextPane
            frame.jTextPane1.setText(this.txt);
            isIdent = 1;
        } catch (AWTException | IOException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

     /**
     * pick_out_figure:
     *
     * примечание: поиск границ рисунка
     */
    
    public void pick_out_figure(BufferedImage img) {
        //целая переменная x
        int x = 0;
        //иди по изображению
        for (int i = 0; i < 210; i++) {
            for (int l = 0; l < 210; l++) {
                //если i больше 0
                if (i > 0) {
                    //x - берем цвет пикселя
                    x = img.getRGB(i, l);
                    //если x не -1
                    if (x != -1) {
                        //выбор максимального и натименшего значений
                        x1 = x1 < i ? i : x1;
                        x2 = x2 > i ? i : x2;
                        y1 = y1 < l ? l : y1;
                        y2 = y2 > l ? l : y2;
                    }
                }
            }
        }
    }
     /**
     * identifyWithLearning:
     *
     * примечание: обучить
     */
    
    public void identifyWithLearning(int check, String letter) {
        System.out.println("learn");
        try {
            //определяем g со значением панели
            Graphics g = frame.jPanel1.getGraphics();
            //изменяем цвет на белый
            g.setColor(Color.WHITE);
            //рисуем контур в размер рисунка
            g.drawRect(x2 - 2, y2, (x1 - x2) + 4, (y1 - y2) + 4);
            //создать изображйение на основе панели экрана 
            BufferedImage img = panelScreen(1, new Point(frame.getX() + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), frame.getY() + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), frame.jPanel1.getHeight(), frame.jPanel1.getWidth());
            //обучаем сеть на образце
            net.take_apart_img_learn(scaled_img, letter);
            //возвращаем isIdent в начальное значение 
            isIdent = 0;
        } catch (AWTException | IOException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
     /**
     * setBold:
     *
     * примечание: сменить толщину линии
     */
    public void setBold(int bold) {
        //если значение beforeSliderCheck = 0
        if (beforeSliderCheck == 0) {
            //берем значение Slider
            beforeSliderValue = frame.jSlider1.getValue();
            //берем значение beforeSliderCheck = 1
            beforeSliderCheck = 1;
        } else {
            //берем значение beforeSliderCheck = 0
            beforeSliderCheck = 0;
        }
        //если isIdent == 0
        if (isIdent == 0) {
            //создаем BufferedImage
            BufferedImage img = null;
            //пробуем снять изображение панели
            try {
                img = panelScreen(0, new Point(frame.getX() + (frame.jPanel1.getLocationOnScreen().x - frame.getX()), frame.getY() + (frame.jPanel1.getLocationOnScreen().y - frame.getY())), frame.jPanel1.getHeight(), frame.jPanel1.getWidth());
            } catch (AWTException ex) {
                Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
            }
            pick_out_figure(img);
            //если значение Slider уменьшилось, сначала стираем рисунок
            Graphics g = frame.jPanel1.getGraphics();
            System.out.println("beforeSliderValue = " + beforeSliderValue);
            if (frame.jSlider1.getValue() < beforeSliderValue) {
                //место для рисования белый цвет
                g.setColor(Color.WHITE);
                //рисуем квадрат
                g.fillRect(x2 - 2, y2, (x1 - x2) + 4, (y1 - y2) + 4);
            }
            for (int i = 0; i < pxels.size(); i++) {
                Point p;
                for (int l = 0; l < bold; l++) {
                    p = pxels.get(i);
                    //рисуем эллипс
                    g.setColor(Color.BLACK);
                    g.drawOval(p.x - l / 2, p.y - l / 2, l, l);
                }
            }
        }
    }

    private BufferedImage panelScreen(int check, Point p, int height, int width) throws AWTException, IOException {
        //создать объект класса Robot
        Robot robot = new Robot();
        Dimension d = new Dimension();
        d.height = height;
        d.width = width;
        //изображение из прямоугольника
        BufferedImage screenShot = robot.createScreenCapture(new Rectangle(p, d));
        //если на вход передано 1 
        if (check == 1) {
            //запись в файл 
            javax.imageio.ImageIO.write(screenShot, "JPG", new File("screenShot.jpg"));
        }
        //возвр. изображ. 
        return screenShot;
    }

    //снимок области рисунка, приведённый к высоте 30 пикселей
    private BufferedImage to30px(BufferedImage img, Point p1, Point p2) throws IOException {
        BufferedImage im = null;
        Point p = new Point(frame.getX() + p2.x, frame.getY() + p2.y);
        System.out.println("p.x = " + p.x + " p.y = " + p.y + " width = " + (p1.y - p2.y) + " height = " + (p1.x - p2.x));
        try {
            im = panelScreen(1, p, p1.y - p2.y, p1.x - p2.x);
        } catch (AWTException | IOException ex) {
            Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
        }
        //создать BufferedImage 
        BufferedImage scaled2;
        //Graphics2D
        Graphics2D g2;
        //если обе разности <= 30
        if ((p2.y - p1.y) <= 30 && (p2.x - p1.x) <= 30) {
            //создаем новый Buffered
            scaled2 = new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB);
            System.out.println("file is scaled to 30px");
            //создаем значения 
            g2 = scaled2.createGraphics();
            //помещаем изображение в указанное место 
            g2.drawImage(im, 0, 0, 30, 30, null);
        } else {
            //создать   BufferedImage на основе другой
            scaled2 = new BufferedImage(im.getWidth() / (im.getHeight() / 30), 30, BufferedImage.TYPE_INT_RGB);
            System.out.println("file is scaled to 30px");
            g2 = scaled2.createGraphics();
            //помещаем изображение в указанное место 
            g2.drawImage(im, 0, 0, im.getWidth() / (im.getHeight() / 30), 30, null);
        }
        //записываем изображение в файл
        javax.imageio.ImageIO.write(scaled2, "JPG", new File("30px.jpg"));
        //закрываем Graphics2D
        g2.dispose();
        return scaled2;
    }

     /**
     * open_file:
     *
     * примечание: открыть изображение
     */
    
    public void open_file() {
        //создать JFileChooser
        JFileChooser fileopen = new JFileChooser();
        //JFileOpen в зависимости от взаимодействия пользователя
        int ret = fileopen.showDialog(frame, "Open");
        //выбор диалогового окна в виде кнопки 
        if (ret == JFileChooser.APPROVE_OPTION) {
            //получить Файл
            File file = fileopen.getSelectedFile();
            BufferedImage img = null;
            //пробуем читать изображение 
            try {
                img = javax.imageio.ImageIO.read(file);
            } catch (IOException ex) {
                Logger.getLogger(Functions.class.getName()).log(Level.SEVERE, null, ex);
            }
            //файл не прочитан как изображение - ничего не рисуем
            if (img == null) {
                return;
            }
            if (img.getWidth() <= 30 && img.getHeight() <= 30) {
                scaled_img = img;
            }
            //рисуем изображение на панели
            frame.jPanel1.getGraphics().drawImage(scaled_img, frame.jPanel1.getHeight() / 2 - 15, frame.jPanel1.getWidth() / 2 - 15, null);
        }
    }
    /**
     * open_db_file:
     *
     * примечание: открыть файл
     */

    public String open_db_file() {
        //создать JFileChooser
        JFileChooser fileopen = new JFileChooser();
        //JFileOpen в зависимости от взаимодействия пользователя
        int ret = fileopen.showDialog(frame, "Open");
        String path = null;
        //выбор диалогового окна в виде кнопки 
        if (ret == JFileChooser.APPROVE_OPTION) {
            //получить Файл
            File file = fileopen.getSelectedFile();
            //получить путь
            path = file.getPath();
        }
        return path;
    }
    /**
     * show_samples_frame:
     *
     * примечание: показать все образцы
     */

    public void show_samples_frame() {
        if (sFrame == null || !(sFrame.isVisible())) {
            DefaultListModel listModel = new DefaultListModel();
            DefaultListModel listModelNumber = new DefaultListModel();
            sFrame = new Samples(net.get_characters(), actions, listModel, listModelNumber);
            sFrame.setVisible(true);
            sFrame.set_indexes(load_characters_menu(sFrame, listModel));
            load_characters_numb_menu(sFrame, listModelNumber);
        }
    }

     /**
     * load_characters_menu:
     *
     * примечание: загрузка меню
     */
    
    public ArrayList load_characters_menu(Samples sFrame, DefaultListModel listModel) {
        ArrayList indexes = new ArrayList();
        sFrame.jList1.setModel(listModel);
        listModel.removeAllElements();
        for (int i = 0; i < net.get_numb_of_characters(); i++) {
            if (sFrame.jTextField1.getText().length() > 0) {
                if (sFrame.jTextField1.getText().equals(net.get_character_name(i))) {
                    listModel.addElement("Character: " + net.get_character(i).get_name());
                    indexes.add(i);
                }
            } else if (sFrame.jTextField1.getText().length() == 0) {
                listModel.addElement("Character: " + net.get_character(i).get_name());
                indexes.add(i);
            }
        }
        sFrame.jLabel1.setText(String.valueOf(indexes.size()));
        return indexes;
    }
     /**
     * load_characters_menu_withouth_index_change:
     *
     * примечание: загрузка меню без замены индексов
     */
    
    public void load_characters_menu_withouth_index_change(Samples sFrame, DefaultListModel listModel) {
        sFrame.jList1.setModel(listModel);
        listModel.removeAllElements();
        for (int i = 0; i < net.get_numb_of_characters(); i++) {
            if (sFrame.jTextField1.getText().length() > 0) {
                if (sFrame.jTextField1.getText().equals(net.get_character_name(i))) {
                    listModel.addElement("Character: " + net.get_character(i).get_name());
                }
            } else if (sFrame.jTextField1.getText().length() == 0) {
                listModel.addElement("Character: " + net.get_character(i).get_name());
            }
        }
        sFrame.jLabel1.setText(String.valueOf(sFrame.get_indexes().size()));
    }

    //подсчёт повторений каждого символа в базе
    public void load_characters_numb_menu(Samples sFrame, DefaultListModel listModelNumber) {
        listModelNumber.removeAllElements();
        sFrame.jList2.setModel(listModelNumber);
        Map<Character, Integer> letters = new HashMap<>();
        ArrayList<Character> ch_name = new ArrayList<>();
        for (int i = 0; i < net.get_numb_of_characters(); i++) {
            ch_name.add(net.get_character_name(i).toCharArray()[0]);
        }
        for (int i = 0; i < ch_name.size(); i++) {
            Character tempChar = ch_name.get(i);
            if (!letters.containsKey(tempChar)) {
                letters.put(tempChar, 1);
            } else {
                letters.put(tempChar, letters.get(tempChar) + 1);
            }
        }

        for (Map.Entry<Character, Integer> entry : letters.entrySet()) {
            listModelNumber.addElement("Cheracter: " + entry.getKey() + ", repetition: " + entry.getValue());
        }
    }
 
    /**
     * delete_sample:
     *
     * примечание: удалить выбраные образцы
     */
    public void delete_sample(DefaultListModel listModel, int indexInArray, int indexInList, Samples sFrame) {
        listModel.remove(indexInList);
        ArrayList indexes = sFrame.get_indexes();
        indexes.remove(indexInList);
        for (int i = indexInList; i < indexes.size(); i++) {
            int n = (int) indexes.get(i) - 1;
            indexes.set(i, n);
        }
        sFrame.set_indexes(indexes);
        sFrame.jLabel1.setText(String.valueOf(indexes.size()));
        sFrame.clear_panel();
        //удалить выбранный объект 
        net.delete_character(indexInArray);
        //обновить базу данных
        net.write_all_to_file();
    }
   
}
