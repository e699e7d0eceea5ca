/*
 * Wraps Gson to turn JSON into objects and objects back into JSON, reject null results, split
 * arrays and test whether text parses. The Type-based json2Obj also inspects ResultBean results: a
 * non-empty integral message is posted as a CoreEvent, and a "+" in it passes the number after it
 * to SmcicUtil.getCore.
 */
package net.obvitra.common.util;

import android.text.TextUtils;

import com.ixberix.qidian.bean.ResultBean;
import com.ixberix.qidian.eventbus.CoreEvent;
import com.ixberix.qidian.util.stastics.SmcicUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Json2ObjUtil {

	public static <T> T json2Obj(String json, Class<T> clazz) throws JsonParseException {
		if (json == null) {
			 // A null json raises AssertionError, while an empty string gives a null object and so
			 // the JsonParseException below.
			 throw new AssertionError();
		}
		Gson gson = new Gson();
		T object = gson.fromJson(json, clazz);
		if (object == null) throw new JsonParseException("无数据");
		return object;
	}

	public static <T> T json2ObjByType(String json, TypeAdapter<T> typeAdapter,Class<T> mClazz){
		if (json == null) {
			 throw new AssertionError();
		}
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(mClazz, typeAdapter);
		// Pretty printing changes only output, so it does not affect this parse.
		gsonBuilder.setPrettyPrinting();
		Gson gson =  gsonBuilder.create();
		T object = gson.fromJson(json, mClazz);
		if (object == null) throw new JsonParseException("无数据");
		return object;
	}


	public static <T> T json2Obj(String json, Type type) throws JsonParseException {
		// Unlike the Class overloads, null input here raises JsonSyntaxException, a subclass of
		// JsonParseException.
		if ( json==null ) throw new JsonSyntaxException("json 字符串为空");
		
		Gson gson = new GsonBuilder().serializeNulls().create();
		T mObject= gson.fromJson(json, type);
		if ( mObject==null) throw new JsonParseException("无数据");
		
		if ( mObject instanceof ResultBean ) {
			ResultBean mResultBean = (ResultBean) mObject;
			if(mResultBean.getIntegralMsg() != null && mResultBean.getIntegralMsg().length() > 0)
			{
				if ( mResultBean.getIntegralMsg().contains("+")) {
					// The substring keeps the plus sign: "points+5" gives "+5", which parseInt
					// reads as 5, while "+5 pts" makes parseInt throw NumberFormatException.
					String score = mResultBean.getIntegralMsg().substring(mResultBean.getIntegralMsg().indexOf("+"));
					SmcicUtil.getCore(Integer.parseInt(score));
				}
				// Posted for any non-empty message, whether or not it contained "+".
				EventBus.getDefault().post(new CoreEvent(mResultBean.getIntegralMsg()));
			}
			if(mResultBean.getCdnMode() != null && mResultBean.getCdnMode().length() > 0)
			{

			}
		}

		return mObject;
	}

	public static <T> String obj2Json(T obj) {
		// Pretty-printed output that keeps null fields and leaves characters such as < and =
		// unescaped; the variant below is compact and drops null fields.
		Gson mGson = new GsonBuilder().serializeNulls().setPrettyPrinting().disableHtmlEscaping().create();
		return mGson.toJson(obj);
	}

	public static <T> String obj2JsonWithoutEscaping(T obj) {
		return new GsonBuilder().disableHtmlEscaping().create().toJson(obj);
	}

	public static <T> List<T> fromJsonArray(String json, Class<T> clazz) throws Exception {
		List<T> lst=new ArrayList<T>();
		// A top-level value that is not an array makes getAsJsonArray throw IllegalStateException;
		// each element is then mapped on its own.
		JsonArray array = new JsonParser().parse(json).getAsJsonArray();
		for(final JsonElement elem : array){
		    lst.add(new Gson().fromJson(elem, clazz));
		}
		return lst;
	}
	
	public static boolean isJson(String json){
		if(TextUtils.isEmpty(json)){
			return false;
		}else{
			try{
			// JsonParser reads leniently, so a bare word or number also counts as JSON here; only
			// text that fails to parse returns false.
			new JsonParser().parse(json);
			return true;
			}catch(Exception e){
				return false;
			}
		}
	}
	
	public static String ListToJson(List list){
			return new Gson().toJson(list);
	}
}
