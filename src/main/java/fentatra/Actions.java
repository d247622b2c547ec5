/*
 * Most UI event handlers here forward straight to one Functions instance given at construction,
 * passing their arguments through unchanged. The only state is that reference, so any order of
 * calls is left to Functions. Return values, such as the list from load_characters_menu or the
 * strings from open_db_file and get_password, are handed back to the caller as they are.
 */
package fentatra;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

//this class are calling a functon from Function class
public class Actions {
    
    /**
     * Assigned only in the constructor; if it is null, each forwarding method throws
     * NullPointerException.
     */
    private Functions functions;
    
    public void clickedOnPanel(){
        functions.changeColor();
    }
    
    public void clickedOnSetBold(int bold){
        functions.setBold(bold);
    }

    public void moveOnPanel(MouseEvent evt){
        functions.startNewLine(evt);
    }
    
    public void clickOnClearLabel(Graphics g){
        functions.clearPanel(g);
    }

    public void drawOnPanel(MouseEvent evt, Graphics g) {
        functions.draw(evt, g);
    }
    
    public void clickOnDownloadButton(String URL){
        ;
    }
    
    public void clickOnIdentify(int check, String letter){
        functions.identify(check, letter);
    }
    
    public void clickOnScaleUp(){
        
    }
    
    public void clickOnScaleDown(){
        
    }
    public void closeModalFrame(int check){
        functions.setCheckModalFrame(check);
    }
    
    public void releasedPanel(){
        functions.setPxelsArr();
    }
    
    public void open_file(){
        functions.open_file();
    }

    public void show_samples_frame(){
        functions.show_samples_frame();
    }
    
     public void delete_sample(DefaultListModel listModel, int indexInArray, int indexInList, Samples sFrame){
        functions.delete_sample(listModel,indexInArray,indexInList, sFrame);
    }
     
    public void open_settings(){
        functions.open_settings();
    }
    
    public void auto_identify(){
        functions.auto_identify();
    }
    
    public void set_defoult_bold(int defoultBold){
        functions.set_defoult_bold(defoultBold);
    }
    
    /**
     * No other method in this class reassigns the Functions reference, so every call goes to this
     * same instance.
     */
    public Actions(Functions functions){
        this.functions = functions;
    }

    /**
     * Returns the list built by load_characters_menu as a raw ArrayList, so callers must cast its
     * elements themselves.
     */
    public  ArrayList change_characters_list(Samples sFrame,DefaultListModel listModel) {
        return functions.load_characters_menu(sFrame,listModel);
    }
    
    /**
     * Unlike change_characters_list, this variant returns nothing and calls the menu loader whose
     * name says the index is left alone.
     */
    public  void change_characters_list_withouth_index_change(Samples sFrame,DefaultListModel listModelNumber) {
        functions.load_characters_menu_withouth_index_change(sFrame,listModelNumber);
    }


    public void change_characters_numb_list(Samples sFrame,DefaultListModel listModelNumber) {
        functions.load_characters_numb_menu(sFrame,listModelNumber);
    }

    public void show_password_frame() {
        functions.show_authorization_frame();
    }
    
    /**
     * The overload taking a key passes it on and returns the boolean from Functions; the
     * no-argument form below returns nothing.
     */
    public boolean hide_password_frame(String key) {
        return functions.hide_authorization_frame(key);
    }
    
    public void hide_password_frame() {
        functions.hide_authorization_frame();
    }

    public String open_db_file() {
        return functions.open_db_file();
    }

    public void set_path(String path) {
        functions.set_path(path);
    }
    
    /**
     * Key and password are the same value at this layer: get_key reads through get_password and
     * set_key writes through set_password.
     */
    public String get_key(){
        return functions.get_password();
    }
    
     public void set_key(String key){
        functions.set_password(key);
    }

    public void set_separator(int separator) {
        functions.set_separator(separator);
    }
    public void auto_mode_identify() {
        functions.auto_mode_identify();
    }        
}
