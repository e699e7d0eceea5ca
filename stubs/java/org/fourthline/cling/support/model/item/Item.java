// Stand-in for Cling (org.fourthline.cling, not served): a media item to cast from this phone's own
// files.
package org.fourthline.cling.support.model.item;

public class Item {
}
