/*
 * Wraps the points mall home data in four nested Serializable parts: banners, per-category goods
 * lists, the member's points and the sort options. All of them are read-only except SortBean,
 * which alone has setters, so sort options can also be built or toggled on the client.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Points mall home: banners, goods per category, the member's points and the sort types.
 */
public class JiFenMainListBean implements Serializable {

    private List<BannerData> banner;
    private List<ListBean> list;
    private MemberDataBean memberData;
    private List<SortBean> sortType;

    public List<BannerData> getBanner() {
        return banner;
    }

    public List<ListBean> getList() {
        return list;
    }

    public MemberDataBean getMemberData() {
        return memberData;
    }

    public List<SortBean> getSortType() {
        return sortType;
    }

    /**
     * A banner holding an image, a show type, an outside URL and a goods id. Which of the URL or
     * the goods id applies is left to the caller, which reads newsShowType.
     */
    public static class BannerData implements Serializable {

        private String bannerImg;
        private int newsShowType;  // 4 = open newsOuturl
        private String newsOuturl;
        private int goodsId;

        public String getBannerImg() {
            return bannerImg;
        }

        public int getNewsShowType() {
            return newsShowType;
        }

        public String getNewsOuturl() {
            return newsOuturl;
        }

        public int getGoodsId() {
            return goodsId;
        }
    }

    /**
     * One category with its goods. integralLevels holds strings rather than numbers, so they must
     * be parsed before they can be compared with integral or cost_integral.
     */
    public static class ListBean implements Serializable {

        private int cateId;
        private String typeName;
        private List<String> integralLevels;
        private List<GoodsListBean> goodsList;

        public int getCateId() {
            return cateId;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<String> getIntegralLevels() {
            return integralLevels;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean implements Serializable {

            private int id;
            private String name;
            private List<String> thumbs;
            private int cost_integral;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getThumbs() {
                return thumbs;
            }

            public int getCost_integral() {
                return cost_integral;
            }
        }
    }

    public static class MemberDataBean implements Serializable {

        private int integral;
        /**
         * Because this range is a String, it must be split at the dash and both halves parsed
         * before it can be compared with a cost_integral value.
         */
        private String iCanBuy;  // points range the member can afford, e.g. "0-500"

        public int getIntegral() {
            return integral;
        }

        public String getiCanBuy() {
            return iCanBuy;
        }
    }

    /**
     * A sort option with a display name, a tag and a show flag; all three can be set, unlike the
     * fields of every other type in this file.
     */
    public static class SortBean implements Serializable {

        private String name;
        private String tag;
        private boolean show;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
