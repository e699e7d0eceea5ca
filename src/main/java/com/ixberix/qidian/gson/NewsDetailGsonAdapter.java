/*
 * Reads one JSON object into a NewsDetailBean and copies its title, content, creation time string,
 * share URL and praise count. Every other key is skipped. The reader must be positioned at the
 * start of an object, and endObject checks the closing brace. The time string is also written to
 * the debug log before it is stored.
 */
package com.ixberix.qidian.gson;

import com.ixberix.qidian.bean.NewsDetailBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.obvitra.common.util.LogUtil;

public class NewsDetailGsonAdapter extends TypeAdapter<NewsDetailBean> {
    @Override
    public NewsDetailBean read(JsonReader reader) throws IOException {
        NewsDetailBean bean = new NewsDetailBean();
        reader.beginObject();
        while (reader.hasNext()){
            while(reader.hasNext()){
                String name = reader.nextName();
                switch (name){
                    case "title":
                        String title = reader.nextString();
                        bean.setTitle(title);
                        break;
                    case "content":
                        String content = reader.nextString();
                        bean.setContent(content);
                        break;
                    case "createdStr":
                        String createdStr = reader.nextString();
                        LogUtil.d("time = " + createdStr);
                        bean.setCreateTime(createdStr);
                        break;
                    case "shareurl":
                        String shareurl = reader.nextString();
                        bean.setShareUrl(shareurl);
                        break;
                    case "praise":
                        // praise must be a number or a numeric string; a fractional value such as
                        // 3.5 makes nextInt throw NumberFormatException.
                        int likeNum = reader.nextInt();
                        bean.setLikeNum(likeNum);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
        }
        reader.endObject();
        return bean;
    }

    @Override
    public void write(JsonWriter out, NewsDetailBean value) throws IOException {

    }
}
