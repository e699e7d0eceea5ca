package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The circle post part of a square list item.
 */
public class ThreadBean implements Serializable {

    private CircleBean circle;
    private String location;
    private List<SubjectsBean> subjects;
    private List<ImagesBean> images;

    public CircleBean getCircle() {
        return circle;
    }

    public String getLocation() {
        return location;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class CircleBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A topic of the post: id and name, as a circle.
     */
    public static class SubjectsBean extends CircleBean {
    }

    /**
     * Size of a picture of the post.
     */
    public static class ImagesBean extends PicBean.PixelBean {
    }
}
