/*
 * Holds one template as an image URL plus an int id, and builds two fixed catalogues of such
 * templates: six from getList and four from getList4PinTu, each pointing at a remote webp image.
 */
package com.xm.kucaieffects;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

/*模板bean*/
@Keep
public class TemplateBean implements Serializable {
    /**
     * Set by the constructor to 1, 2, 3 and so on. Numbering restarts in each catalogue, so an id
     * identifies a template only within the list it came from.
     */
    private int id;
    private String imgUrl;//图片链接

    public TemplateBean(String imgUrl,int id) {
        this.imgUrl=imgUrl;
        this.id=id;
    }
    /*影片模板*/
    public static ArrayList<TemplateBean> getList(){
        // A new list of new beans is built on every call, so a caller may change or reorder the
        // result without affecting later calls; ids follow insertion order, 1 to 6.
        ArrayList<TemplateBean> list=new ArrayList<>();
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-3/da_pian_template1.webp",1));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-4/da_pian_template2.webp",2));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-5/da_pian_template3.webp",3));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-6/da_pian_template4.webp",4));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-7/da_pian_template5.webp",5));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709707109923-8/da_pian_template6.webp",6));
        return list;
    }
     /*拼图模板*/
    public static ArrayList<TemplateBean> getList4PinTu(){
        // Same pattern with four entries; its ids 1 to 4 overlap those of getList.
        ArrayList<TemplateBean> list=new ArrayList<>();
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709719960667-3/pin_tu_front_frame.webp",1));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709719960667-6/pin_tu_front_frame_zimu.webp",2));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167003/rc-upload-1709776617965-5/pin_tu_front_frame_dianyin2.webp",3));
        list.add(new TemplateBean("https://static.example/web_static_assets/androidApp/167004/rc-upload-1709776617965-9/pin_tu_front_frame_haibao_new.webp",4));
        return list;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Setters change only this instance; the next catalogue call rebuilds the original values.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
