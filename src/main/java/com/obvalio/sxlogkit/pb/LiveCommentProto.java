package com.obvalio.sxlogkit.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LiveCommentProto {
    // Serialized descriptor of LiveComment.proto, which depends on Common.proto.
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011LiveComment.proto\u0012\u0002pb\u001a\fCommon.proto\"E\n\u000fLiveCommentData\u0012\u000e\n\u0006liveId\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007content\u0018\u0002 \u0001(\t\u0012\u0011\n\tcommentId\u0018\u0003 \u0001(\t\"L\n\u000bLiveComment\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012!\n\u0004data\u0018\u0002 \u0001(\u000b2\u0013.pb.LiveCommentDataB/\n\u0016com.govose.sxlogkit.pbB\u0010LiveCommentProtoZ\u0003/pbb\u0006proto3"},
            new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_pb_LiveCommentData_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_LiveCommentData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pb_LiveComment_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_LiveComment_fieldAccessorTable;

    static {
        internal_static_pb_LiveCommentData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_LiveCommentData_descriptor,
                new String[]{"LiveId", "Content", "CommentId"});
        internal_static_pb_LiveComment_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_pb_LiveComment_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_LiveComment_descriptor,
                new String[]{"Common", "Data"});
        CommonProto.getDescriptor();
    }

    private LiveCommentProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface LiveCommentOrBuilder extends MessageOrBuilder {
        boolean hasCommon();

        CommonProto.Common getCommon();

        CommonProto.CommonOrBuilder getCommonOrBuilder();

        boolean hasData();

        LiveCommentProto.LiveCommentData getData();

        LiveCommentProto.LiveCommentDataOrBuilder getDataOrBuilder();
    }

    public interface LiveCommentDataOrBuilder extends MessageOrBuilder {
        String getLiveId();

        ByteString getLiveIdBytes();

        String getContent();

        ByteString getContentBytes();

        String getCommentId();

        ByteString getCommentIdBytes();
    }

    public static final class LiveComment extends GeneratedMessageV3 implements LiveCommentProto.LiveCommentOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int COMMON_FIELD_NUMBER = 1;
        private CommonProto.Common common_;
        public static final int DATA_FIELD_NUMBER = 2;
        private LiveCommentProto.LiveCommentData data_;
        private byte memoizedIsInitialized;
        private static final LiveCommentProto.LiveComment DEFAULT_INSTANCE = new LiveCommentProto.LiveComment();
        private static final Parser<LiveComment> PARSER = new AbstractParser<LiveComment>() {
            public LiveCommentProto.LiveComment parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                LiveCommentProto.LiveComment.Builder builder = LiveCommentProto.LiveComment.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private LiveComment(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private LiveComment() {
            this.memoizedIsInitialized = -1;
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new LiveCommentProto.LiveComment();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentProto.internal_static_pb_LiveComment_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentProto.internal_static_pb_LiveComment_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentProto.LiveComment.class, LiveCommentProto.LiveComment.Builder.class);
        }

        public boolean hasCommon() {
            return this.common_ != null;
        }

        public CommonProto.Common getCommon() {
            return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
        }

        public CommonProto.CommonOrBuilder getCommonOrBuilder() {
            return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public LiveCommentProto.LiveCommentData getData() {
            return this.data_ == null ? LiveCommentProto.LiveCommentData.getDefaultInstance() : this.data_;
        }

        public LiveCommentProto.LiveCommentDataOrBuilder getDataOrBuilder() {
            return this.data_ == null ? LiveCommentProto.LiveCommentData.getDefaultInstance() : this.data_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.common_ != null) {
                output.writeMessage(1, this.getCommon());
            }

            if (this.data_ != null) {
                output.writeMessage(2, this.getData());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.common_ != null) {
                    size += CodedOutputStream.computeMessageSize(1, this.getCommon());
                }

                if (this.data_ != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getData());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LiveCommentProto.LiveComment)) {
                return super.equals(obj);
            } else {
                LiveCommentProto.LiveComment other = (LiveCommentProto.LiveComment)obj;
                if (this.hasCommon() != other.hasCommon()) {
                    return false;
                } else if (this.hasCommon() && !this.getCommon().equals(other.getCommon())) {
                    return false;
                } else if (this.hasData() != other.hasData()) {
                    return false;
                } else if (this.hasData() && !this.getData().equals(other.getData())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasCommon()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getCommon().hashCode();
                }

                if (this.hasData()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getData().hashCode();
                }

                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static LiveCommentProto.LiveComment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveComment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveComment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveComment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveComment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveComment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveComment parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveComment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveCommentProto.LiveComment parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveComment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveCommentProto.LiveComment parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveComment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public LiveCommentProto.LiveComment.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LiveCommentProto.LiveComment.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LiveCommentProto.LiveComment.Builder newBuilder(LiveCommentProto.LiveComment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public LiveCommentProto.LiveComment.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new LiveCommentProto.LiveComment.Builder() : (new LiveCommentProto.LiveComment.Builder()).mergeFrom(this);
        }

        protected LiveCommentProto.LiveComment.Builder newBuilderForType(BuilderParent parent) {
            LiveCommentProto.LiveComment.Builder builder = new LiveCommentProto.LiveComment.Builder(parent);
            return builder;
        }

        public static LiveCommentProto.LiveComment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LiveComment> parser() {
            return PARSER;
        }

        public Parser<LiveCommentProto.LiveComment> getParserForType() {
            return PARSER;
        }

        public LiveCommentProto.LiveComment getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LiveCommentProto.LiveComment.Builder> implements LiveCommentProto.LiveCommentOrBuilder {
            private int bitField0_;
            private CommonProto.Common common_;
            private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
            private LiveCommentProto.LiveCommentData data_;
            private SingleFieldBuilderV3<LiveCommentProto.LiveCommentData, LiveCommentProto.LiveCommentData.Builder, LiveCommentProto.LiveCommentDataOrBuilder> dataBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LiveCommentProto.internal_static_pb_LiveComment_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LiveCommentProto.internal_static_pb_LiveComment_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentProto.LiveComment.class, LiveCommentProto.LiveComment.Builder.class);
            }

            private Builder() {
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            public LiveCommentProto.LiveComment.Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.common_ = null;
                if (this.commonBuilder_ != null) {
                    this.commonBuilder_.dispose();
                    this.commonBuilder_ = null;
                }

                this.data_ = null;
                if (this.dataBuilder_ != null) {
                    this.dataBuilder_.dispose();
                    this.dataBuilder_ = null;
                }

                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LiveCommentProto.internal_static_pb_LiveComment_descriptor;
            }

            public LiveCommentProto.LiveComment getDefaultInstanceForType() {
                return LiveCommentProto.LiveComment.getDefaultInstance();
            }

            public LiveCommentProto.LiveComment build() {
                LiveCommentProto.LiveComment result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public LiveCommentProto.LiveComment buildPartial() {
                LiveCommentProto.LiveComment result = new LiveCommentProto.LiveComment(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(LiveCommentProto.LiveComment result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.common_ = this.commonBuilder_ == null ? this.common_ : this.commonBuilder_.build();
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.data_ = this.dataBuilder_ == null ? this.data_ : this.dataBuilder_.build();
                }

            }

            public LiveCommentProto.LiveComment.Builder clone() {
                return super.clone();
            }

            public LiveCommentProto.LiveComment.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public LiveCommentProto.LiveComment.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public LiveCommentProto.LiveComment.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public LiveCommentProto.LiveComment.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public LiveCommentProto.LiveComment.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public LiveCommentProto.LiveComment.Builder mergeFrom(Message other) {
                if (other instanceof LiveCommentProto.LiveComment) {
                    return this.mergeFrom((LiveCommentProto.LiveComment)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LiveCommentProto.LiveComment.Builder mergeFrom(LiveCommentProto.LiveComment other) {
                if (other == LiveCommentProto.LiveComment.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCommon()) {
                        this.mergeCommon(other.getCommon());
                    }

                    if (other.hasData()) {
                        this.mergeData(other.getData());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public LiveCommentProto.LiveComment.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while(!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(this.getCommonFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    input.readMessage(this.getDataFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 2;
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public boolean hasCommon() {
                return (this.bitField0_ & 1) != 0;
            }

            public CommonProto.Common getCommon() {
                if (this.commonBuilder_ == null) {
                    return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
                } else {
                    return this.commonBuilder_.getMessage();
                }
            }

            public LiveCommentProto.LiveComment.Builder setCommon(CommonProto.Common value) {
                if (this.commonBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.common_ = value;
                } else {
                    this.commonBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder setCommon(CommonProto.Common.Builder builderForValue) {
                if (this.commonBuilder_ == null) {
                    this.common_ = builderForValue.build();
                } else {
                    this.commonBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder mergeCommon(CommonProto.Common value) {
                if (this.commonBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.common_ != null && this.common_ != CommonProto.Common.getDefaultInstance()) {
                        this.getCommonBuilder().mergeFrom(value);
                    } else {
                        this.common_ = value;
                    }
                } else {
                    this.commonBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder clearCommon() {
                this.bitField0_ &= -2;
                this.common_ = null;
                if (this.commonBuilder_ != null) {
                    this.commonBuilder_.dispose();
                    this.commonBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            public CommonProto.Common.Builder getCommonBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (CommonProto.Common.Builder)this.getCommonFieldBuilder().getBuilder();
            }

            public CommonProto.CommonOrBuilder getCommonOrBuilder() {
                if (this.commonBuilder_ != null) {
                    return this.commonBuilder_.getMessageOrBuilder();
                } else {
                    return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
                }
            }

            private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> getCommonFieldBuilder() {
                if (this.commonBuilder_ == null) {
                    this.commonBuilder_ = new SingleFieldBuilderV3<>(this.getCommon(), this.getParentForChildren(), this.isClean());
                    this.common_ = null;
                }

                return this.commonBuilder_;
            }

            public boolean hasData() {
                return (this.bitField0_ & 2) != 0;
            }

            public LiveCommentProto.LiveCommentData getData() {
                if (this.dataBuilder_ == null) {
                    return this.data_ == null ? LiveCommentProto.LiveCommentData.getDefaultInstance() : this.data_;
                } else {
                    return this.dataBuilder_.getMessage();
                }
            }

            public LiveCommentProto.LiveComment.Builder setData(LiveCommentProto.LiveCommentData value) {
                if (this.dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.data_ = value;
                } else {
                    this.dataBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder setData(LiveCommentProto.LiveCommentData.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder mergeData(LiveCommentProto.LiveCommentData value) {
                if (this.dataBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.data_ != null && this.data_ != LiveCommentProto.LiveCommentData.getDefaultInstance()) {
                        this.getDataBuilder().mergeFrom(value);
                    } else {
                        this.data_ = value;
                    }
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveComment.Builder clearData() {
                this.bitField0_ &= -3;
                this.data_ = null;
                if (this.dataBuilder_ != null) {
                    this.dataBuilder_.dispose();
                    this.dataBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveCommentData.Builder getDataBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (LiveCommentProto.LiveCommentData.Builder)this.getDataFieldBuilder().getBuilder();
            }

            public LiveCommentProto.LiveCommentDataOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return this.dataBuilder_.getMessageOrBuilder();
                } else {
                    return this.data_ == null ? LiveCommentProto.LiveCommentData.getDefaultInstance() : this.data_;
                }
            }

            private SingleFieldBuilderV3<LiveCommentProto.LiveCommentData, LiveCommentProto.LiveCommentData.Builder, LiveCommentProto.LiveCommentDataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
                    this.data_ = null;
                }

                return this.dataBuilder_;
            }

            public final LiveCommentProto.LiveComment.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final LiveCommentProto.LiveComment.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class LiveCommentData extends GeneratedMessageV3 implements LiveCommentProto.LiveCommentDataOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int LIVEID_FIELD_NUMBER = 1;
        private volatile Object liveId_;
        public static final int CONTENT_FIELD_NUMBER = 2;
        private volatile Object content_;
        public static final int COMMENTID_FIELD_NUMBER = 3;
        private volatile Object commentId_;
        private byte memoizedIsInitialized;
        private static final LiveCommentProto.LiveCommentData DEFAULT_INSTANCE = new LiveCommentProto.LiveCommentData();
        private static final Parser<LiveCommentData> PARSER = new AbstractParser<LiveCommentData>() {
            public LiveCommentProto.LiveCommentData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                LiveCommentProto.LiveCommentData.Builder builder = LiveCommentProto.LiveCommentData.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };

        private LiveCommentData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.liveId_ = "";
            this.content_ = "";
            this.commentId_ = "";
            this.memoizedIsInitialized = -1;
        }

        private LiveCommentData() {
            this.liveId_ = "";
            this.content_ = "";
            this.commentId_ = "";
            this.memoizedIsInitialized = -1;
            this.liveId_ = "";
            this.content_ = "";
            this.commentId_ = "";
        }

        protected Object newInstance(UnusedPrivateParameter unused) {
            return new LiveCommentProto.LiveCommentData();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentProto.internal_static_pb_LiveCommentData_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentProto.internal_static_pb_LiveCommentData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentProto.LiveCommentData.class, LiveCommentProto.LiveCommentData.Builder.class);
        }

        public String getLiveId() {
            Object ref = this.liveId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                String s = ((ByteString)ref).toStringUtf8();
                this.liveId_ = s;
                return s;
            }
        }

        public ByteString getLiveIdBytes() {
            Object ref = this.liveId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.liveId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getContent() {
            Object ref = this.content_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                String s = ((ByteString)ref).toStringUtf8();
                this.content_ = s;
                return s;
            }
        }

        public ByteString getContentBytes() {
            Object ref = this.content_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.content_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public String getCommentId() {
            Object ref = this.commentId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                String s = ((ByteString)ref).toStringUtf8();
                this.commentId_ = s;
                return s;
            }
        }

        public ByteString getCommentIdBytes() {
            Object ref = this.commentId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.commentId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.liveId_)) {
                GeneratedMessageV3.writeString(output, 1, this.liveId_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                GeneratedMessageV3.writeString(output, 2, this.content_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.commentId_)) {
                GeneratedMessageV3.writeString(output, 3, this.commentId_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessageV3.isStringEmpty(this.liveId_)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.liveId_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.content_)) {
                    size += GeneratedMessageV3.computeStringSize(2, this.content_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.commentId_)) {
                    size += GeneratedMessageV3.computeStringSize(3, this.commentId_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LiveCommentProto.LiveCommentData)) {
                return super.equals(obj);
            } else {
                LiveCommentProto.LiveCommentData other = (LiveCommentProto.LiveCommentData)obj;
                if (!this.getLiveId().equals(other.getLiveId())) {
                    return false;
                } else if (!this.getContent().equals(other.getContent())) {
                    return false;
                } else if (!this.getCommentId().equals(other.getCommentId())) {
                    return false;
                } else {
                    return this.getUnknownFields().equals(other.getUnknownFields());
                }
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getLiveId().hashCode();
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getContent().hashCode();
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getCommentId().hashCode();
                hash = 29 * hash + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static LiveCommentProto.LiveCommentData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveCommentProto.LiveCommentData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveCommentData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LiveCommentProto.LiveCommentData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public LiveCommentProto.LiveCommentData.Builder newBuilderForType() {
            return newBuilder();
        }

        public static LiveCommentProto.LiveCommentData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static LiveCommentProto.LiveCommentData.Builder newBuilder(LiveCommentProto.LiveCommentData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public LiveCommentProto.LiveCommentData.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new LiveCommentProto.LiveCommentData.Builder() : (new LiveCommentProto.LiveCommentData.Builder()).mergeFrom(this);
        }

        protected LiveCommentProto.LiveCommentData.Builder newBuilderForType(BuilderParent parent) {
            LiveCommentProto.LiveCommentData.Builder builder = new LiveCommentProto.LiveCommentData.Builder(parent);
            return builder;
        }

        public static LiveCommentProto.LiveCommentData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LiveCommentData> parser() {
            return PARSER;
        }

        public Parser<LiveCommentProto.LiveCommentData> getParserForType() {
            return PARSER;
        }

        public LiveCommentProto.LiveCommentData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<LiveCommentProto.LiveCommentData.Builder> implements LiveCommentProto.LiveCommentDataOrBuilder {
            private int bitField0_;
            private Object liveId_;
            private Object content_;
            private Object commentId_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LiveCommentProto.internal_static_pb_LiveCommentData_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return LiveCommentProto.internal_static_pb_LiveCommentData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentProto.LiveCommentData.class, LiveCommentProto.LiveCommentData.Builder.class);
            }

            private Builder() {
                this.liveId_ = "";
                this.content_ = "";
                this.commentId_ = "";
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.liveId_ = "";
                this.content_ = "";
                this.commentId_ = "";
            }

            public LiveCommentProto.LiveCommentData.Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.liveId_ = "";
                this.content_ = "";
                this.commentId_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LiveCommentProto.internal_static_pb_LiveCommentData_descriptor;
            }

            public LiveCommentProto.LiveCommentData getDefaultInstanceForType() {
                return LiveCommentProto.LiveCommentData.getDefaultInstance();
            }

            public LiveCommentProto.LiveCommentData build() {
                LiveCommentProto.LiveCommentData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public LiveCommentProto.LiveCommentData buildPartial() {
                LiveCommentProto.LiveCommentData result = new LiveCommentProto.LiveCommentData(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            private void buildPartial0(LiveCommentProto.LiveCommentData result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.liveId_ = this.liveId_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.content_ = this.content_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.commentId_ = this.commentId_;
                }

            }

            public LiveCommentProto.LiveCommentData.Builder clone() {
                return super.clone();
            }

            public LiveCommentProto.LiveCommentData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public LiveCommentProto.LiveCommentData.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public LiveCommentProto.LiveCommentData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public LiveCommentProto.LiveCommentData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public LiveCommentProto.LiveCommentData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public LiveCommentProto.LiveCommentData.Builder mergeFrom(Message other) {
                if (other instanceof LiveCommentProto.LiveCommentData) {
                    return this.mergeFrom((LiveCommentProto.LiveCommentData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder mergeFrom(LiveCommentProto.LiveCommentData other) {
                if (other == LiveCommentProto.LiveCommentData.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getLiveId().isEmpty()) {
                        this.liveId_ = other.liveId_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    if (!other.getContent().isEmpty()) {
                        this.content_ = other.content_;
                        this.bitField0_ |= 2;
                        this.onChanged();
                    }

                    if (!other.getCommentId().isEmpty()) {
                        this.commentId_ = other.commentId_;
                        this.bitField0_ |= 4;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public LiveCommentProto.LiveCommentData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                } else {
                    try {
                        boolean done = false;

                        while(!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.liveId_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    this.content_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                    break;
                                case 26:
                                    this.commentId_ = input.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                    break;
                                default:
                                    if (!this.parseUnknownField(input, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        this.onChanged();
                    }

                    return this;
                }
            }

            public String getLiveId() {
                Object ref = this.liveId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.liveId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getLiveIdBytes() {
                Object ref = this.liveId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.liveId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder setLiveId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.liveId_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder clearLiveId() {
                this.liveId_ = LiveCommentProto.LiveCommentData.getDefaultInstance().getLiveId();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveCommentData.Builder setLiveIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    LiveCommentProto.LiveCommentData.checkByteStringIsUtf8(value);
                    this.liveId_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public String getContent() {
                Object ref = this.content_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.content_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getContentBytes() {
                Object ref = this.content_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.content_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.content_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder clearContent() {
                this.content_ = LiveCommentProto.LiveCommentData.getDefaultInstance().getContent();
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveCommentData.Builder setContentBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    LiveCommentProto.LiveCommentData.checkByteStringIsUtf8(value);
                    this.content_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }
            }

            public String getCommentId() {
                Object ref = this.commentId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.commentId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCommentIdBytes() {
                Object ref = this.commentId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.commentId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder setCommentId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.commentId_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            public LiveCommentProto.LiveCommentData.Builder clearCommentId() {
                this.commentId_ = LiveCommentProto.LiveCommentData.getDefaultInstance().getCommentId();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            public LiveCommentProto.LiveCommentData.Builder setCommentIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    LiveCommentProto.LiveCommentData.checkByteStringIsUtf8(value);
                    this.commentId_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            public final LiveCommentProto.LiveCommentData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final LiveCommentProto.LiveCommentData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
