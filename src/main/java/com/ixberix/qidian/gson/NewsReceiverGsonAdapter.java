/*
 * Builds one NewsListBean from a JSON object, mapping news, live and topic keys onto the bean and
 * skipping unknown keys. Numeric ids arrive as strings and are parsed. Besides filling the bean,
 * it writes the detail URL into the static ProjectApplication.detailUrl, so parsing has a side
 * effect seen across the app. Once the object is consumed, a last step rewrites the ids of topic
 * items.
 */
package com.ixberix.qidian.gson;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.NewsListBean;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.obvitra.common.util.LogUtil;

public class NewsReceiverGsonAdapter extends TypeAdapter<NewsListBean> {
    @Override
    public NewsListBean read(JsonReader in) throws IOException {
        NewsListBean bean = new NewsListBean();
        in.beginObject();
        while (in.hasNext()) {
            while (in.hasNext()) {
                String name = in.nextName();
                switch (name) {
                    case "mClassId":
                        bean.setClassId(in.nextString());
                        break;
                    case "newsid":
                        String newsId = in.nextString();
                        // A non-numeric newsid throws NumberFormatException out of read.
                        bean.setId(Integer.parseInt(newsId));
                        break;
                    case "newstitle":
                        String title = in.nextString();
                        bean.setTitle(title);
                        break;
                    case "newsshowtype":
                        String showType = in.nextString();
                        // The parsed int is cast to byte and keeps only its low 8 bits: "5" gives
                        // 5, "300" gives 44.
                        bean.setShowType((byte)Integer.parseInt(showType));
                        break;
                    case "objName":
                        String objName = in.nextString();
                        bean.setmName(objName);
                        break;
                    case "objAvatar":
                        String objAvatar = in.nextString();
                        bean.setmIcon(objAvatar);
                        break;
                    case "postcard":
                        String postcard = in.nextString();
                        bean.setmPostcard(postcard);
                        break;
                    case "startTime":
                        String startTime = in.nextString();
                        bean.setmStartTime(startTime);
                        break;
                    case "liveId":
                        String liveId = in.nextString();
                        bean.setLiveId(liveId);
                        break;
                    case "summary":
                        String summary = in.nextString();
                        bean.setSummary(summary);
                        break;
                    case "liveTitle":
                        String liveTitle = in.nextString();
                        bean.setMliveTitle(liveTitle);
                        break;
                    case "bbsurl":
                        String bbsurl = in.nextString();
                        bean.setOutUrl(bbsurl);
                        break;
                    case "topicid":
                        String topicid = in.nextString();
                        LogUtil.d("news =" + topicid);
                        // An empty topicid is skipped so that parseInt is never handed an empty
                        // string, and the topic class id keeps whatever the bean already holds.
                        if (!topicid.equals("")) {
                            int topicClassId = Integer.parseInt(topicid);
                            bean.setTopicClassId(topicClassId);
                        }
                        break;
                    case "androidJsonConUrl":
						String AndroidJsonConUrl = in.nextString();
						bean.setAndroidJsonConUrl(AndroidJsonConUrl);
						// The static field is overwritten on each read, so after several items are
						// parsed it holds the URL of the last one that carried this key.
						ProjectApplication.detailUrl = bean.getAndroidJsonConUrl();
						break;
                    default:
                        in.skipValue();
                        break;
                }
            }
        }

        // The topic swap runs only after endObject, so it sees topicid wherever that key appeared;
        // the id taken from newsid is then replaced and topicClassId is cleared to 0.
        in.endObject();
        // topic news use the topic id as their own id
        if (bean.isTopicNews()) {
            bean.setId(bean.getTopicClassId());
            bean.setTopicClassId(0);
        }
        return bean;
    }

    @Override
    public void write(JsonWriter out, NewsListBean value) throws IOException {

    }
}
