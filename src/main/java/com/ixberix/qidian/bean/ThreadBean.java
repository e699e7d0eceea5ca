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

    public static class SubjectsBean implements Serializable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ImagesBean implements Serializable {

        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
