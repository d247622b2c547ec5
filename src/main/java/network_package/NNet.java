package network_package;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Holds the symbol list and turns 30x30 images into 0/1 grids to match against it.
 */
public class NNet{
    //character is DB
    public ArrayList characters = new ArrayList();
    //array's for work with image (func: take_apart_img)
    private int pxelsL[][] = new int[30][30];
    private int pxels[][] = new int[30][30];
    
    private int purs = 0;
    private int separator = 0;
    
    //String that Writting to DB
    private String txt = "";
    
    //symbol DB path
    private String path = "data/chars.txt"; 
    
    public void set_separator(int separator){
        this.separator = separator;
    }
    
    public void set_path(String inPath){
        path = inPath;
    }
    
    public Character get_character(int index){
        return (Character)characters.get(index);
    }
    
    public void delete_character(int index){
        characters.remove(index);
    }
    
    public ArrayList get_characters(){
        return characters;
    }
    
    public int get_numb_of_characters(){    
        return characters.size();
    }
    
    public String get_character_name(int i){
        Character ch = (Character)characters.get(i);
        return String.valueOf(ch.name_char);
    }
    
    public int[][] get_character_img(int i){
        Character ch = (Character)characters.get(i);
        return ch.img;
    }
    
    /**
     * separator 0 selects the space-only loader; any other value selects the other one.
     */
    public void load_characters_base(){
        //if Master file has "Space" - it's apply this function
        if(separator == 0){
            load_characters_base_SPACE();
        }
        //if Master file has "Another symbol" - it's apply this function
        else{
            load_characters_base_NotSPACE();
        }
        
    }
    
    /**
     * Each record is the tokens "{", "name:", code, "value:", 900 cells, "}". The loop stops only
     * when read lands exactly on base.length.
     */
    public void load_characters_base_SPACE(){
    //work with DB withouth separator //////////////////////////////////////////////////
    
        //String that read from DB, devided by " " and writing to <base>
        String base[] = FileWork.getInstance().read_in_line(path).split(" ");
        //int that indicate # of iteruption
        int read = 0;
        do{  
            Character ch = null;
            //if symbol has "{" - create new <Character> ch
            if(base[read].equals("{")){
                // Skips "{" and "name:" to reach the int code.
                read = read+2;
                ch = new Character(Integer.parseInt(base[read]));
                // Skips the code and "value:" so read points at the first cell.
                read = read+2;
                //fig a value of Array[30][30] by int value from DB in order, from left to right, top > down
                for(int i = 0; i < 30; i++){
                    for(int j = 0; j < 30; j++){
                        ch.img[i][j] = Integer.parseInt(base[read]);
                        read++;
                    }
                } 
            }
            //if symbol has "}" -  add <ch> to characters list
            if(base[read].equals("}")){
                characters.add(ch);
            }
            read++;
        }while(read != base.length);       
    }
    
    /**
     * Expects the same token layout as the space loader.
     */
    public void load_characters_base_NotSPACE(){    
    //work with DB with separator //////////////////////////////////////////////////
        
        //String that read from DB, devided by " " and writing to <base>
        String base[] = FileWork.getInstance().read_in_line(path).split(" ");
        //int that indicate # of iteruption
        int read = 0;
        do{  
            Character ch = null;
            //if symbol has "{" - create new <Character> ch
            if(base[read].equals("{")){
                read = read+2;
                for(int i = 0; i < base.length ; i++){
                    ch = new Character(Integer.parseInt(base[read]));
                }
                
                
                read = read+2;
                //fig a value of Array[30][30] by int value from DB in order, from left to right, top > down
                for(int i = 0; i < 30; i++){
                    for(int j = 0; j < 30; j++){
                        ch.img[i][j] = Integer.parseInt(base[read]);
                        read++;
                    }
                } 
            }
            //if symbol has "}" - add <ch> to characters list
            if(base[read].equals("}")){
                characters.add(ch);
            }
            read++;
        }while(read != base.length);       
    }
    
    /**
     * Pixel (i, l) is read with i as x, so the image must be at least 30x30. getRGB returns -1
     * only for opaque white; every other colour counts as ink. Returns the text "null" when
     * nothing matches or the list is empty.
     */
    public String take_apart_img(BufferedImage img){
        //This function compares the symbol received from canvas with symbol from DB
        if(characters.size()>0){
            
            //int value from <img> with coordinate x = i and coordinate y = l
            int x;
            for(int i = 0; i < 30; i++){
                for(int l = 0; l < 30; l++){
                    x = img.getRGB(i, l);
                    //get what information in img(from canvas)
                    
                    //if int value from BufferedImage != -1(white color) that it means that this value = 1(black) 
                    if(x != -1){
                        pxels[i][l] = 1;
                    }
                    //else, this value = 0(white)
                    else{
                        pxels[i][l] = 0;
                    }
                }
            }
            //compares the symbol received from canvas with all symbols from DB that are in <characters>
            for(int h = 0; h < characters.size(); h++){
                for(int i = 0; i < 30; i++){
                    for(int l = 0; l < 30; l++){
                        Character ch = (Character)characters.get(h);
                        //if symbol from canvas aand symbols from DB have same valud of [I][L], similarity symbol from DB increase on 1
                        if(pxels[i][l] == ch.img[i][l]){
                            ch.similarity++;                            
                        }
                    }
                }
                
            }
            
            //get symbols from DB that has max value of similarity by symbol from canvas
            Character ch_general = (Character)characters.get(0);
            // The strict > keeps the earliest symbol on a tie.
            for(int i = 0; i <characters.size(); i++ ){
                Character ch_i = (Character)characters.get(i);
                if(ch_i.similarity > ch_general.similarity)ch_general = ch_i;
            }
            
            //if symbol has more than 600 similarity with symbol in canvas that it define like this symbol in canvas.
            if(ch_general.similarity > 600){
                // Scores accumulate on the shared Character objects, so they are reset on both
                // paths before returning.
                for(int h = 0; h < characters.size(); h++){
                    Character ch_g = (Character)characters.get(h);
                    ch_g.similarity = 0;
                }
                //this function return the symbol that define like the symbol in canvas. 
                return ch_general.get_name();
            }
            else{
                for(int h = 0; h < characters.size(); h++){
                    Character ch_g = (Character)characters.get(h);
                    ch_g.similarity = 0;
                }
                return"null";
            }
        }
        //if characters.sizr == 0, this function returns "null"
        return"null";
    }
    
    /**
     * Fills five slots with distinct symbol names, best match first. With fewer than five distinct
     * names in the list the slots left stay empty.
     */
    public String[] take_apart_img_auto(BufferedImage img){
        //This function compares the symbols recived in several steps from DB with symbol fron canvas
        //steps for auto_mode
        int aut_step = 5;
        String s[] = new String[aut_step];
            s[0] = "";
            s[1] = "";
            s[2] = "";
            s[3] = "";
            s[4] = "";
        if(characters.size()>0){
            System.out.println(characters.size());
            //create "sandbox" characters list ["sandbox"- because we throw out the most similar symbols from this list in order to change the vector]
            ArrayList<Character>characs = new ArrayList();
            //copy <characters> to <characs>
            for(int i = 0; i < characters.size(); i++){
                // The elements are the same Character objects as in characters. Only removals stay
                // local to characs.
                characs.add(i,(Character)characters.get(i));
            }
            System.out.println(characs.size());
            //Compare the image from canvas with the symbols from DB [aut_step] in several steps
            for(int k = 0; k < aut_step && characs.size() > 0; k++){

                //int value from <img> with coordinate x = i and coordinate y = l
                int x;
                for(int i = 0; i < 30; i++){
                    for(int l = 0; l < 30; l++){
                        x = img.getRGB(i, l);
                        //get what information in img(from canvas)

                        //if int value from BufferedImage != -1(white color) that it means that this value = 1(black) 
                        if(x != -1){
                            pxels[i][l] = 1;
                        }
                        //else, this value = 0(white)
                        else{
                            pxels[i][l] = 0;
                        }
                    }
                }
                //compares the symbol received from canvas with all symbols from DB that are in <characters>
                for(int h = 0; h < characs.size(); h++){
                    for(int i = 0; i < 30; i++){
                        for(int l = 0; l < 30; l++){
                            Character ch = characs.get(h);
                            //if symbol from canvas aand symbols from DB have same valud of [I][L], similarity symbol from DB increase on 1
                            if(pxels[i][l] == ch.img[i][l]){
                                ch.similarity++;                            
                            }
                        }
                    }

                }

                //get symbols from DB that has max value of similarity by symbol from canvas
                int h = 0;
                Character ch_general = characs.get(0);
                for(int i = 0; i <characs.size(); i++ ){
                    Character ch_i = characs.get(i);
                    if(ch_i.similarity > ch_general.similarity){
                        ch_general = ch_i;
                        h = i;
                    }
                }
                
                //check the repetition of symbols
                int check = 0;
                for(int i = 0; i < s.length; i++ ){    
                    if(s[i].equals(ch_general.get_name())){
                        check = 1;
                        // A name already chosen is dropped from the sandbox so a different one can
                        // win next time.
                        characs.remove(h);  
                    }       
                }
                if(check == 0){
                    System.out.println("c = "+check);
                    s[k] = ch_general.get_name();
                    
                }
                
                else{
                // Repeats this step without filling a slot, so k only advances on a new name.
                k--;
                }
            }
            System.out.println("s = "+s[0]+" "+s[1]+" "+s[2]+" "+s[3]+" "+s[4]+" ");
            // The scores accumulated on the shared Character objects are reset, as take_apart_img does.
            for(int h = 0; h < characters.size(); h++){
                ((Character)characters.get(h)).similarity = 0;
            }
            return s;
        }
        //if characters.sizr == 0, this function returns empty strings
        for(int i = 0; i < s.length; i++){
            s[i] = "";
        }
        return s;
    }
    
    /**
     * Learns one symbol from a 30x30 image under name. An empty name is skipped.
     */
    public void take_apart_img_learn(BufferedImage img, String name){
        int check = 0;
        
        //checking dublicate symbols
        if(name.length()==0)check = 1;
        for(int i = 0; i <characters.size(); i++ ){
            Character ch_i = (Character)characters.get(i);
            if(ch_i.get_name() == name)check = 1;
        }
        
        //Convert img to Array and crate new <Character> with converted <img>
        if(check == 0){
            Character ch = new Character(name);
            
            //value from <img> with coordinate x = i and coordinate y = l
            int x;
            for(int i = 0; i < 30; i++){
                for(int l = 0; l < 30; l++){
                    x = img.getRGB(i, l);
                    //get what information in img(from canvas)
                    
                    //if int value from BufferedImage != -1(white color) that it means that this value = 1(black) 
                    if(x != -1){
                        ch.img[i][l] = 1;
                    }
                    //else, this value = 0(white)
                    else{
                        ch.img[i][l] = 0;
                    }
                }
            }
            // Only the new record is passed to FileWork.write. The rest of the file is not
            // rewritten here.
            characters.add(ch);
            //prepare a <txt> for writing to DB
            txt = ch.get_value_for_write();
            //write <txt> to DB
            FileWork.getInstance().write(path, txt);
        }

    }
    
    /**
     * Rebuilds the whole file from the in-memory list, so deletions made with delete_character
     * reach the file only through this.
     */
    public void write_all_to_file(){
        //Write all symbols from  <characters> to DB
        txt = "";
        for(int i = 0; i < characters.size(); i++ ){
            Character ch = (Character)characters.get(i); 
            txt = txt+ch.get_value_for_write();
        }
        FileWork.getInstance().rewrite(path, txt);
        txt = "";
    }
    
    
    /**
     * pxels starts at -1 and every cell is overwritten on each scan.
     */
    public NNet(){
        for (int i = 0; i < 30; i++) {
            for (int l = 0; l < 30; l++) {
                pxels[i][l] = -1;
            }
        }
    }

}
