/*
 * Requests a FileFuBean from CNWestApi.getFileData, using a file name, size, type and header fixed
 * at construction rather than passed through RequestValues, so each instance serves one file.
 * onSuccess gets the bean only when the ResultBean reports isSuccess(). A result that is not
 * successful, or an IOException, gives onError.
 */
package com.ixberix.qidian.module.mine.usecase;

import com.ixberix.qidian.api.CNWestApi;
import com.ixberix.qidian.bean.FileFuBean;
import com.ixberix.qidian.bean.ResultBean;

import java.io.IOException;

import net.obvitra.common.UseCase;

public class GetFileData extends UseCase<GetFileData.RequestValues, GetFileData.ResponseValues> {
    /**
     * Set once by the constructor and read on every execution; repeated executions resend the same
     * file description.
     */
    String fileName;
    long fileSize;
    String header;
    String type;
    /**
     * The parameter order is name, size, type, header, the same order executeUseCase passes to
     * getFileData; the assignment order below does not matter.
     */
    public GetFileData(String fileName,long fileSize,String type,String header){
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.header = header;
        this.type = type;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        try {
            ResultBean<FileFuBean> fileData = CNWestApi.getFileData(fileName,fileSize,type,header);
            if (fileData.isSuccess()){
                getUseCaseCallback().onSuccess(new ResponseValues(fileData.getData()));
            }else {
                getUseCaseCallback().onError();
            }

        } catch (IOException e) {
            e.printStackTrace();
            getUseCaseCallback().onError();
        }
    }

    /**
     * Empty, because every input comes from the constructor.
     */
    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValues implements UseCase.ResponseValue {
        public FileFuBean getBean() {
            return bean;
        }

        private FileFuBean bean;

        public ResponseValues(FileFuBean bean) {
            this.bean = bean;
        }
    }


}
