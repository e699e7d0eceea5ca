/*
 * Fetches videos over HTTP by posting a specification's params as a synchronous form request to
 * the URL from getSymbol. The URL then chooses the parser: the recommend and new-column endpoints
 * share the ResultBean parser, which flags every video as recommended, and the old column endpoint
 * reads data.newslist. Null comes back for a failed or missing response, an unknown URL or an
 * unsuccessful result code. Saving and refreshing do nothing for this source.
 */
package com.ixberix.qidian.repository.video.remote;

import android.text.TextUtils;

import com.ixberix.qidian.api.CNWestUrl;
import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.bean.VideoBean;
import com.ixberix.qidian.repository.video.VideoDataSource;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.obvitra.common.Specification;
import net.obvitra.common.http.HttpManager;
import net.obvitra.common.util.Json2ObjUtil;
import net.obvitra.common.util.LogUtil;
import net.obvitra.common.util.ResponseUtil;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteVideoDataSource implements VideoDataSource {

    private static RemoteVideoDataSource INSTANCE;

    private RemoteVideoDataSource() {

    }

    public static RemoteVideoDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteVideoDataSource();
        }
        return INSTANCE;
    }

    @Override
    public List<VideoBean> getVideos(Specification specification) throws Exception {
        Response response = HttpManager.getInstance().postSyncByForm(specification.getSymbol(), specification.getParams());
        if (response != null && response.isSuccessful()) {
            // The response body can be read only once, so the string is kept for both the log and
            // the parser.
            String result = response.body().string();
            LogUtil.d(result);
            if (TextUtils.equals(CNWestUrl.GET_RECOMMEND_VIDEO, specification.getSymbol())) {
                return generateRecommendVideo(result);
            } else if (TextUtils.equals(CNWestUrl.GET_COLUMN_VIDEO, specification.getSymbol())) {
                return generateColumnVideos(result);
            } else if (TextUtils.equals(CNWestUrl.GET_COLUMN_VIDEO_NEW, specification.getSymbol())) {
                // Parsing the new column endpoint this way also marks its videos as recommended,
                // so MemoryVideoDataSource.saveVideos would cache them too.
                return generateRecommendVideo(result);
            }
        }
        return null;
    }

    @Override
    public void saveVideos(List<VideoBean> data) {

    }

    @Override
    public void refreshVideos() {

    }

    private List<VideoBean> generateRecommendVideo(String result) throws JSONException {
        ResultBean<List<VideoBean>> response = (ResultBean<List<VideoBean>>) Json2ObjUtil.json2Obj
                (result, new TypeToken<ResultBean<List<VideoBean>>>(){}.getType());
        // The code check comes before data is read, so an error payload yields null rather than an
        // empty list.
        if (ResponseUtil.isSuccess(response.getCode())) {
            List<VideoBean> data = response.getData();
            if (data != null) {
                for (VideoBean bean : data) {
                    // MemoryVideoDataSource.saveVideos keeps only videos with this flag set.
                    bean.setRecommend(true);
                }
            }
            return data;
        }
        return null;
    }

    private List<VideoBean> generateColumnVideos(String result) throws JSONException {
        JSONObject jsonObject = ResponseUtil.getJsonObj(result);
        if (ResponseUtil.isSuccess(jsonObject)) {
            // The video list is nested as data.newslist; it is read back as a JSON string and
            // decoded by the same Gson-based helper.
            jsonObject = jsonObject.optJSONObject("data");
            return (List<VideoBean>) Json2ObjUtil.json2Obj(jsonObject.optString("newslist"), new TypeToken<List<VideoBean>>(){}.getType());
        }
        return null;
    }
}
