/*
 * Write-only holder of ID card fields. Each field has a setter and no getter, so nothing in this
 * class reads them back. Setters store values exactly as given, without checks or trimming, and
 * unset fields stay null.
 */
package com.pingan.pabrlib.model;

/**
 * Both sides of an ID card as OCR reads them.
 */
public class IDCardInfo {
    /**
     * Every value, including dates such as birthdate and validityPeriod, is a plain String in
     * whatever format the caller supplies.
     */
    private String name, idNo, address, birthdate, sex, ethnic, photo1, photo2, selfImg, issuedBy, validityPeriod;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = ethnic;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public void setSelfImg(String selfImg) {
        this.selfImg = selfImg;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }
}
