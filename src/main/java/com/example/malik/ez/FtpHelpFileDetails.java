/*
 * Holds the customer and order details that FtpImage writes into help.txt, plus the local help
 * file path and the server folder that uploads go under. Values are set only by constructors and
 * read back through getters, and any field a constructor does not take stays null.
 */
package com.example.malik.ez;

public class FtpHelpFileDetails {
    private String email;
    private String mobile;
    private String deliveryAddress;
    private String helpFilePath;
    private String baseFolderName;
    private String username;
    private String size;
    private String number;
    private String BaseCost;
    private String City;

    public FtpHelpFileDetails(String email, String mobile, String deliveryAddress, String helpFilePath, String baseFolderName) {
        this.email = email;
        this.mobile = mobile;
        this.deliveryAddress = deliveryAddress;
        this.helpFilePath = helpFilePath;
        this.baseFolderName = baseFolderName;
    }
    /**
     * Defaults the server base folder to /EZPrint/. Size, number, cost and city stay null, so
     * help.txt prints them as "null".
     */
    public FtpHelpFileDetails(String email, String mobile, String deliveryAddress, String helpFilePath) {
        this.email = email;
        this.mobile = mobile;
        this.deliveryAddress = deliveryAddress;
        this.helpFilePath = helpFilePath;
        this.baseFolderName="/EZPrint/";
    }

    /**
     * Only constructor that sets size, number, BaseCost and City; number is the seventh argument
     * and BaseCost the eighth, the reverse of their assignment order below.
     */
    public FtpHelpFileDetails(String email, String mobile, String deliveryAddress, String helpFilePath, String baseFolderName, String size, String number, String BaseCost,String City) {
        this.email = email;
        this.mobile = mobile;
        this.deliveryAddress = deliveryAddress;
        this.helpFilePath = helpFilePath;
        this.baseFolderName=baseFolderName;
        this.size=size;
        this.BaseCost=BaseCost;
        this.number=number;
        this.City=City;
    }
    /**
     * Leaves every field null.
     */
    public FtpHelpFileDetails(){

    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getHelpFilePath() {
        return helpFilePath;
    }

    public String getBaseFolderName() {
        return baseFolderName;
    }



    public String getSize() {
        return size;
    }

    public String getNumber() {
        return number;
    }

    public String getBaseCost() {
        return BaseCost;
    }

    public String getCity() {
        return City;
    }
}
