package app.core;

public class Descriptor {

    public int code;
    public String title;
    public String category;
    public String detail;
    public String message;

    /** Descriptor primary constructor */
    public Descriptor(int t_code, String t_title, String t_message){

        // Assigning the constructor properties to their fields.
        this.code=t_code;
        this.title=t_title;
        this.message=t_message;
    }

    public Descriptor(int t_code, String t_title, String t_category, String t_detail, String t_message){

        // Assigning the constructor properties to their fields.
        this.code=t_code;
        this.title=t_title;
        this.category=t_category;
        this.detail=t_detail;
        this.message=t_message;
    }
}
