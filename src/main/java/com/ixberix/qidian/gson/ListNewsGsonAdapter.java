/*
 * Streams a JSON array of objects into NewsListBean items, one bean per object and in array order.
 * Each bean is preset with show type 1 and the from-sub flag, then filled from recognised keys.
 * Unknown keys are skipped, so extra server fields do not break parsing. Some values are remapped
 * on the way: a mark of 201 becomes 101, and model codes 0 to 3 are renumbered. The picture list
 * can come from a single thumb or from a thumbs array, and a later key can overwrite what an
 * earlier one set.
 */
package com.ixberix.qidian.gson;

import com.ixberix.qidian.bean.NewsListBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListNewsGsonAdapter extends TypeAdapter<List<NewsListBean>> {
    @Override
    public List<com.ixberix.qidian.bean.NewsListBean> read(JsonReader reader) throws IOException {
        List<NewsListBean> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            // Show type and from-sub are set before any key is read, so they hold even for an
            // empty object; no key below changes them.
            NewsListBean newsListBean = new NewsListBean();
            newsListBean.setShowType(1);
            newsListBean.setFromSub(true);
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "contentId":
                        String newsId = reader.nextString();
                        // The id arrives as a string, and a non-numeric value makes
                        // Integer.parseInt throw NumberFormatException, which aborts the whole
                        // list.
                        newsListBean.setId(Integer.parseInt(newsId));
                        break;
                    case "title":
                        String newsTitle = reader.nextString();
                        newsListBean.setTitle(newsTitle);
                        break;
                    case "account_name":
                        String fromName = reader.nextString();
                        newsListBean.setFrom(fromName);
                        break;
                    case "created":
                        String time = reader.nextString();
                        newsListBean.setCreateTime(time);
                        break;
                    case "newsListMark":
                        int mark = reader.nextInt();
                        // Only 201 is rewritten, to 101; any other mark is narrowed to byte as it
                        // is, so 300 would wrap to 44.
                        if (mark == 201) {
                            newsListBean.setMark((byte) 101);
                        } else {
                            newsListBean.setMark((byte) mark);
                        }
                        break;
                    case "model":
                        String model = reader.nextString();
                        // map the server's model code to the local list type
                        if (model.equals("0")) {
                            model = "3";
                        } else if (model.equals("1")) {
                            model = "5";
                        } else if (model.equals("2")) {
                            model = "4";
                        } else if (model.equals("3")) {
                            model = "1";
                        }
                        newsListBean.setListType(Byte.parseByte(model));
                        break;
                    case "thumb":
                        String picUrl = reader.nextString();
                        // An empty thumb leaves any earlier picture list untouched rather than
                        // storing a one-element list holding an empty URL.
                        if (!picUrl.equals("")) {
                            List<String> listPic = new ArrayList<>();
                            listPic.add(picUrl);
                            newsListBean.setListPicUrl(listPic);
                        }
                        break;
                    case "thumbs":
                        reader.beginArray();
                        List<String> picUrls = new ArrayList<>();
                        while (reader.hasNext()) {
                            String url = reader.nextString();
                            picUrls.add(url);
                        }
                        reader.endArray();
                        // The URLs are always read so the stream stays in step, but with fewer
                        // than three they are dropped and the list stays as it was.
                        if (picUrls.size() >= 3) {
                            newsListBean.setListPicUrl(picUrls);
                        }
                        break;
                    case "newsOuturl":
                        String url = reader.nextString();
                        newsListBean.setOutUrl(url);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            list.add(newsListBean);
        }
        reader.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, List<NewsListBean> value) throws IOException {
    }
}
