/*
 * Declares a source that loads a radio channel's program list by id.
 */
package com.ixberix.qidian.model.program.radio;

import net.obvitra.common.Source;

public interface IRadioProgramModel extends Source {

    void getRadioProgram(String id, CallBack callBack);

}
