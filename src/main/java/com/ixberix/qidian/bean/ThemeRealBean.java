/*
 * Holds tab bar theme settings: four string lists covering light and dark variants, each split
 * into normal and check lists, plus tabBarTextColor, tabBarTextColorActive, tabBg and tabBg_night
 * values. Every field starts non-null, the lists empty and the strings "", so readers can iterate
 * or compare without null checks unless a setter stores null. The fields are public and also have
 * accessors, so both paths read and write the same values.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThemeRealBean implements Serializable {

  /**
   * Returns the stored list reference, not a copy, so changes made through it show up in this
   * bean.
   */
  public List<String> getLightNormalList() {
    return lightNormalList;
  }

  public void setLightNormalList(List<String> lightNormalList) {
    this.lightNormalList = lightNormalList;
  }

  public List<String> getLightCheckList() {
    return lightCheckList;
  }

  public void setLightCheckList(List<String> lightCheckList) {
    this.lightCheckList = lightCheckList;
  }

  public List<String> getDarkNormalList() {
    return darkNormalList;
  }

  public void setDarkNormalList(List<String> darkNormalList) {
    this.darkNormalList = darkNormalList;
  }

  public List<String> getDarkCheckList() {
    return darkCheckList;
  }

  public void setDarkCheckList(List<String> darkCheckList) {
    this.darkCheckList = darkCheckList;
  }

  /**
   * Each instance creates its own lists, so instances never share them; the setters replace the
   * reference rather than copying elements.
   */
  public List<String> lightNormalList = new ArrayList<String>();
  public List<String> lightCheckList = new ArrayList<String>();
  public List<String> darkNormalList = new ArrayList<String>();
  public List<String> darkCheckList = new ArrayList<String>();
  /**
   * The empty string is the default for unset values, so callers should test for "" rather than
   * null.
   */
  public String tabBarTextColor = "";
  public String tabBarTextColorActive = "";
  public String tabBg = "";
  public String tabBg_night = "";

  public String getTabBarTextColor() {
    return tabBarTextColor;
  }

  public void setTabBarTextColor(String tabBarTextColor) {
    this.tabBarTextColor = tabBarTextColor;
  }

  public String getTabBarTextColorActive() {
    return tabBarTextColorActive;
  }

  public void setTabBarTextColorActive(String tabBarTextColorActive) {
    this.tabBarTextColorActive = tabBarTextColorActive;
  }

  public String getTabBg() {
    return tabBg;
  }

  public void setTabBg(String tabBg) {
    this.tabBg = tabBg;
  }

  public String getTabBg_night() {
    return tabBg_night;
  }

  public void setTabBg_night(String tabBg_night) {
    this.tabBg_night = tabBg_night;
  }
}
