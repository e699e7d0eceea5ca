/*
 * Loads the system build.prop from the Android root directory into one static Properties that
 * getInstance fills on first use under the class lock. The constructor stores the new object in
 * the static field before opening the file, so a read error leaves an empty Properties that is
 * returned and never reloaded.
 */
package net.obvitra.common.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

class BuildProperties {

	private static Properties properties;
	
	public BuildProperties() throws IOException {
		properties = new Properties();
		File file = new File(Environment.getRootDirectory(), "build.prop");
		FileInputStream fis = new FileInputStream(file);
		properties.load(fis);
		fis.close();
	}

	public String getProperty(final String name, final String defaultValue) {
		return properties.getProperty(name, defaultValue);
	}
	
	public static  Properties getInstance(){
		synchronized (BuildProperties.class) {
			if(properties == null){
				try {
					new BuildProperties();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return properties;
	}
}
