/*
 * Parses a JSON array of subscription objects into a list of SubscriptionBean, one bean per
 * element and in order. Each object is read key by key, and only named keys are copied. Every
 * other key is passed to skipValue, which also consumes nested objects and arrays. An empty array
 * gives an empty list, not null. The key names differ from SubscribeGsonAdapter: here the
 * subscribe flag is "issubscribe", and "createTime" is read as well.
 */
package com.ixberix.qidian.gson;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListSubscribeGsonAdapter extends TypeAdapter<List<SubscriptionBean>> {
    @Override
    public List<com.ixberix.qidian.bean.SubscriptionBean> read(JsonReader reader) throws IOException {
        List<SubscriptionBean> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()){
            SubscriptionBean subscriptionBean = new SubscriptionBean();
            reader.beginObject();
            while (reader.hasNext()){
                String name = reader.nextName();
                switch (name){
                    case "accountName":
                        // nextString also accepts a JSON number and returns its text, but a JSON
                        // null here throws IllegalStateException.
                        subscriptionBean.setAccountName(reader.nextString());
                        break;
                    case "createTime":
                        subscriptionBean.setCreateTime(reader.nextString());
                        break;
                    case "issubscribe":
                        // The flag may be a JSON number or a numeric string; nextInt throws on any
                        // other text, and a missing key leaves the setter uncalled.
                        subscriptionBean.setIsSubscribed(reader.nextInt());
                        break;
                    case "content_thumb":
                        subscriptionBean.setContentThumb(reader.nextString());
                        break;
                    case "content_title":
                        subscriptionBean.setTitle(reader.nextString());
                        break;
                    case "avatar":
                        subscriptionBean.setAvatar(reader.nextString());
                        break;
                    case "is_verify":
                        subscriptionBean.setIsVerify(reader.nextString());
                        break;
                    case "content_id":
                        subscriptionBean.setContentId(reader.nextString());
                        break;
                    case "accountId":
                        subscriptionBean.setAccountId(reader.nextString());
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            list.add(subscriptionBean);
        }
        reader.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, List<SubscriptionBean> value) throws IOException {

    }
}
