/*
 * Reads a single subscription JSON object into a SubscriptionBean, copying account, content and
 * verification fields by key and skipping any other key. It matches the element format of
 * ListSubscribeGsonAdapter, except that the flag key is "issubscribed" and no creation time is
 * read.
 */
package com.ixberix.qidian.gson;

import com.ixberix.qidian.bean.SubscriptionBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class SubscribeGsonAdapter extends TypeAdapter<SubscriptionBean> {
    @Override
    public SubscriptionBean read(JsonReader reader) throws IOException {
        SubscriptionBean bean = new SubscriptionBean();
        reader.beginObject();
        while (reader.hasNext()){
            String name = reader.nextName();
            switch (name){
                case "accountName":
                    bean.setAccountName(reader.nextString());
                    break;
                // This key is spelled "issubscribed"; an object that uses the list form
                // "issubscribe" falls to the default branch and leaves the flag unset.
                case "issubscribed":
                    bean.setIsSubscribed(reader.nextInt());
                    break;
                case "content_thumb":
                    bean.setContentThumb(reader.nextString());
                    break;
                case "content_title":
                    bean.setTitle(reader.nextString());
                    break;
                case "avatar":
                    bean.setAvatar(reader.nextString());
                    break;
                case "is_verify":
                    bean.setIsVerify(reader.nextString());
                    break;
                case "content_id":
                    bean.setContentId(reader.nextString());
                    break;
                // accountId is kept as a string, so no number parsing can fail here.
                case "accountId":
                    bean.setAccountId(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return bean;
    }

    @Override
    public void write(JsonWriter out, SubscriptionBean value) throws IOException {

    }
}
