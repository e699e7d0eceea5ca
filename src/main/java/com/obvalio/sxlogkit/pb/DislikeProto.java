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
import com.obvalio.sxlogkit.pb.CommonProto.Common;
import com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DislikeProto {
    private static final Descriptors.Descriptor internal_static_pb_Dislike_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_Dislike_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pb_DislikeData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_DislikeData_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\rDislike.proto\u0012\u0002pb\u001a\fCommon.proto\"K\n\u000bDislikeData\u0012\u0013\n\u000bcontentType\u0018\u0001 \u0001(\t\u0012\u0011\n\tcontentId\u0018\u0002 \u0001(\t\u0012\u0014\n\fcontentTitle\u0018\u0003 \u0001(\t\"D\n\u0007Dislike\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012\u001d\n\u0004data\u0018\u0002 \u0001(\u000b2\u000f.pb.DislikeDataB+\n\u0016com.govose.sxlogkit.pbB\fDislikeProtoZ\u0003/pbb\u0006proto3"}, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});

    static {
        internal_static_pb_DislikeData_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_pb_DislikeData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_DislikeData_descriptor, new String[]{"ContentType", "ContentId", "ContentTitle"});
        internal_static_pb_Dislike_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_pb_Dislike_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_Dislike_descriptor, new String[]{"Common", "Data"});
        CommonProto.getDescriptor();
    }

    private DislikeProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class Dislike extends GeneratedMessageV3 implements DislikeOrBuilder {
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        private static final Dislike DEFAULT_INSTANCE = new Dislike();
        private static final Parser<Dislike> PARSER = new AbstractParser<Dislike>() {
            @Override
            public Dislike parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = Dislike.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private byte memoizedIsInitialized;
        private Common common_;
        private DislikeData data_;

        private Dislike(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Dislike() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new Dislike();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_pb_Dislike_descriptor;
        }

        public static Dislike parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Dislike parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Dislike parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Dislike parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Dislike parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static Dislike parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static Dislike parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Dislike parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Dislike parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Dislike parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Dislike parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Dislike parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Dislike dislike) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(dislike);
        }

        public static Dislike getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Dislike> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_pb_Dislike_fieldAccessorTable.ensureFieldAccessorsInitialized(Dislike.class, Builder.class);
        }

        @Override
        public boolean hasCommon() {
            return this.common_ != null;
        }

        @Override
        public Common getCommon() {
            Common common = this.common_;
            return common == null ? Common.getDefaultInstance() : common;
        }

        @Override
        public CommonOrBuilder getCommonOrBuilder() {
            Common common = this.common_;
            return common == null ? Common.getDefaultInstance() : common;
        }

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public DislikeData getData() {
            DislikeData dislikeData = this.data_;
            return dislikeData == null ? DislikeData.getDefaultInstance() : dislikeData;
        }

        @Override
        public DislikeDataOrBuilder getDataOrBuilder() {
            DislikeData dislikeData = this.data_;
            return dislikeData == null ? DislikeData.getDefaultInstance() : dislikeData;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.common_ != null) {
                codedOutputStream.writeMessage(1, getCommon());
            }
            if (this.data_ != null) {
                codedOutputStream.writeMessage(2, getData());
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1) {
                return cached;
            }
            int size = 0;
            if (this.common_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getCommon());
            }
            if (this.data_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getData());
            }
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Dislike)) {
                return super.equals(obj);
            }
            Dislike dislike = (Dislike) obj;
            if (hasCommon() != dislike.hasCommon()) {
                return false;
            }
            if ((!hasCommon() || getCommon().equals(dislike.getCommon())) && hasData() == dislike.hasData()) {
                return (!hasData() || getData().equals(dislike.getData())) && getUnknownFields().equals(dislike.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasCommon()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getCommon().hashCode();
            }
            if (hasData()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getData().hashCode();
            }
            int result = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public Parser<Dislike> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public Dislike getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DislikeOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder_;
            private Common common_;
            private SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder_;
            private DislikeData data_;

            private Builder() {
            }

            private Builder(BuilderParent builderParent) {
                super(builderParent);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_pb_Dislike_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_pb_Dislike_fieldAccessorTable.ensureFieldAccessorsInitialized(Dislike.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.common_ = null;
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    commonBuilder.dispose();
                    this.commonBuilder_ = null;
                }
                this.data_ = null;
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    dataBuilder.dispose();
                    this.dataBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_pb_Dislike_descriptor;
            }

            @Override
            public Dislike getDefaultInstanceForType() {
                return Dislike.getDefaultInstance();
            }

            @Override
            public Dislike build() {
                Dislike buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public Dislike buildPartial() {
                Dislike dislike = new Dislike(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(dislike);
                }
                onBuilt();
                return dislike;
            }

            private void buildPartial0(Dislike dislike) {
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                    dislike.common_ = commonBuilder == null ? this.common_ : commonBuilder.build();
                }
                if ((bits & 2) != 0) {
                    SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                    dislike.data_ = dataBuilder == null ? this.data_ : dataBuilder.build();
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Dislike) {
                    return mergeFrom((Dislike) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(Dislike dislike) {
                if (dislike == Dislike.getDefaultInstance()) {
                    return this;
                }
                if (dislike.hasCommon()) {
                    mergeCommon(dislike.getCommon());
                }
                if (dislike.hasData()) {
                    mergeData(dislike.getData());
                }
                mergeUnknownFields(dislike.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                extensionRegistryLite.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                codedInputStream.readMessage(getCommonFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0_ |= 1;
                            } else if (readTag == 18) {
                                codedInputStream.readMessage(getDataFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0_ |= 2;
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable throwable) {
                        onChanged();
                        throw throwable;
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public boolean hasCommon() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Common getCommon() {
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    return commonBuilder.getMessage();
                }
                Common common = this.common_;
                return common == null ? Common.getDefaultInstance() : common;
            }

            public Builder setCommon(Common common) {
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    common.getClass();
                    this.common_ = common;
                } else {
                    commonBuilder.setMessage(common);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setCommon(Common.Builder builder) {
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    this.common_ = builder.build();
                } else {
                    commonBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeCommon(Common common) {
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    Common current = this.common_;
                    if ((this.bitField0_ & 1) != 0 && current != null && current != Common.getDefaultInstance()) {
                        getCommonBuilder().mergeFrom(common);
                    } else {
                        this.common_ = common;
                    }
                } else {
                    commonBuilder.mergeFrom(common);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearCommon() {
                this.bitField0_ &= -2;
                this.common_ = null;
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    commonBuilder.dispose();
                    this.commonBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Common.Builder getCommonBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (Common.Builder) getCommonFieldBuilder().getBuilder();
            }

            @Override
            public CommonOrBuilder getCommonOrBuilder() {
                SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    return commonBuilder.getMessageOrBuilder();
                }
                Common common = this.common_;
                return common == null ? Common.getDefaultInstance() : common;
            }

            private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> getCommonFieldBuilder() {
                if (this.commonBuilder_ == null) {
                    this.commonBuilder_ = new SingleFieldBuilderV3<>(getCommon(), getParentForChildren(), isClean());
                    this.common_ = null;
                }
                return this.commonBuilder_;
            }

            @Override
            public boolean hasData() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public DislikeData getData() {
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    return dataBuilder.getMessage();
                }
                DislikeData dislikeData = this.data_;
                return dislikeData == null ? DislikeData.getDefaultInstance() : dislikeData;
            }

            public Builder setData(DislikeData dislikeData) {
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    dislikeData.getClass();
                    this.data_ = dislikeData;
                } else {
                    dataBuilder.setMessage(dislikeData);
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setData(DislikeData.Builder builder) {
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    this.data_ = builder.build();
                } else {
                    dataBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder mergeData(DislikeData dislikeData) {
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    DislikeData current = this.data_;
                    if ((this.bitField0_ & 2) != 0 && current != null && current != DislikeData.getDefaultInstance()) {
                        getDataBuilder().mergeFrom(dislikeData);
                    } else {
                        this.data_ = dislikeData;
                    }
                } else {
                    dataBuilder.mergeFrom(dislikeData);
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.bitField0_ &= -3;
                this.data_ = null;
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    dataBuilder.dispose();
                    this.dataBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public DislikeData.Builder getDataBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (DislikeData.Builder) getDataFieldBuilder().getBuilder();
            }

            @Override
            public DislikeDataOrBuilder getDataOrBuilder() {
                SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    return dataBuilder.getMessageOrBuilder();
                }
                DislikeData dislikeData = this.data_;
                return dislikeData == null ? DislikeData.getDefaultInstance() : dislikeData;
            }

            private SingleFieldBuilderV3<DislikeData, DislikeData.Builder, DislikeDataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public interface DislikeOrBuilder extends MessageOrBuilder {
        Common getCommon();

        CommonOrBuilder getCommonOrBuilder();

        DislikeData getData();

        DislikeDataOrBuilder getDataOrBuilder();

        boolean hasCommon();

        boolean hasData();
    }

    public interface DislikeDataOrBuilder extends MessageOrBuilder {
        String getContentId();

        ByteString getContentIdBytes();

        String getContentTitle();

        ByteString getContentTitleBytes();

        String getContentType();

        ByteString getContentTypeBytes();
    }

    public static final class DislikeData extends GeneratedMessageV3 implements DislikeDataOrBuilder {
        public static final int CONTENTID_FIELD_NUMBER = 2;
        public static final int CONTENTTITLE_FIELD_NUMBER = 3;
        public static final int CONTENTTYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final DislikeData DEFAULT_INSTANCE = new DislikeData();
        private static final Parser<DislikeData> PARSER = new AbstractParser<DislikeData>() {
            @Override
            public DislikeData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = DislikeData.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
        private volatile Object contentId_;
        private volatile Object contentTitle_;
        private volatile Object contentType_;
        private byte memoizedIsInitialized;

        private DislikeData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.contentType_ = "";
            this.contentId_ = "";
            this.contentTitle_ = "";
        }

        private DislikeData() {
            this.memoizedIsInitialized = -1;
            this.contentType_ = "";
            this.contentId_ = "";
            this.contentTitle_ = "";
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
            return new DislikeData();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_pb_DislikeData_descriptor;
        }

        public static DislikeData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static DislikeData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static DislikeData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DislikeData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DislikeData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static DislikeData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static DislikeData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static DislikeData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DislikeData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DislikeData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static DislikeData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static DislikeData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DislikeData dislikeData) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(dislikeData);
        }

        public static DislikeData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DislikeData> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_pb_DislikeData_fieldAccessorTable.ensureFieldAccessorsInitialized(DislikeData.class, Builder.class);
        }

        @Override
        public String getContentType() {
            Object obj = this.contentType_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.contentType_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getContentTypeBytes() {
            Object obj = this.contentType_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.contentType_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getContentId() {
            Object obj = this.contentId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.contentId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getContentIdBytes() {
            Object obj = this.contentId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.contentId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public String getContentTitle() {
            Object obj = this.contentTitle_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.contentTitle_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getContentTitleBytes() {
            Object obj = this.contentTitle_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.contentTitle_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.contentType_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.contentType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.contentId_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.contentId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.contentTitle_)) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.contentTitle_);
            }
            getUnknownFields().writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1) {
                return cached;
            }
            int size = !GeneratedMessageV3.isStringEmpty(this.contentType_) ? 0 + GeneratedMessageV3.computeStringSize(1, this.contentType_) : 0;
            if (!GeneratedMessageV3.isStringEmpty(this.contentId_)) {
                size += GeneratedMessageV3.computeStringSize(2, this.contentId_);
            }
            int serializedSize = size + (GeneratedMessageV3.isStringEmpty(this.contentTitle_) ? 0 : GeneratedMessageV3.computeStringSize(3, this.contentTitle_)) + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DislikeData)) {
                return super.equals(obj);
            }
            DislikeData dislikeData = (DislikeData) obj;
            return getContentType().equals(dislikeData.getContentType()) && getContentId().equals(dislikeData.getContentId()) && getContentTitle().equals(dislikeData.getContentTitle()) && getUnknownFields().equals(dislikeData.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            int partial = (((((((((hashCode * 37) + 1) * 53) + getContentType().hashCode()) * 37) + 2) * 53) + getContentId().hashCode()) * 37) + 3;
            int result = (((partial * 53) + getContentTitle().hashCode()) * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        @Override
        public Parser<DislikeData> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        @Override
        public DislikeData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DislikeDataOrBuilder {
            private int bitField0_;
            private Object contentId_;
            private Object contentTitle_;
            private Object contentType_;

            private Builder() {
                this.contentType_ = "";
                this.contentId_ = "";
                this.contentTitle_ = "";
            }

            private Builder(BuilderParent builderParent) {
                super(builderParent);
                this.contentType_ = "";
                this.contentId_ = "";
                this.contentTitle_ = "";
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_pb_DislikeData_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_pb_DislikeData_fieldAccessorTable.ensureFieldAccessorsInitialized(DislikeData.class, Builder.class);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.contentType_ = "";
                this.contentId_ = "";
                this.contentTitle_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_pb_DislikeData_descriptor;
            }

            @Override
            public DislikeData getDefaultInstanceForType() {
                return DislikeData.getDefaultInstance();
            }

            @Override
            public DislikeData build() {
                DislikeData buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public DislikeData buildPartial() {
                DislikeData dislikeData = new DislikeData(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(dislikeData);
                }
                onBuilt();
                return dislikeData;
            }

            private void buildPartial0(DislikeData dislikeData) {
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    dislikeData.contentType_ = this.contentType_;
                }
                if ((bits & 2) != 0) {
                    dislikeData.contentId_ = this.contentId_;
                }
                if ((bits & 4) != 0) {
                    dislikeData.contentTitle_ = this.contentTitle_;
                }
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof DislikeData) {
                    return mergeFrom((DislikeData) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(DislikeData dislikeData) {
                if (dislikeData == DislikeData.getDefaultInstance()) {
                    return this;
                }
                if (!dislikeData.getContentType().isEmpty()) {
                    this.contentType_ = dislikeData.contentType_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!dislikeData.getContentId().isEmpty()) {
                    this.contentId_ = dislikeData.contentId_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!dislikeData.getContentTitle().isEmpty()) {
                    this.contentTitle_ = dislikeData.contentTitle_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                mergeUnknownFields(dislikeData.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                extensionRegistryLite.getClass();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                this.contentType_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                            } else if (readTag == 18) {
                                this.contentId_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                            } else if (readTag == 26) {
                                this.contentTitle_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable throwable) {
                        onChanged();
                        throw throwable;
                    }
                }
                onChanged();
                return this;
            }

            @Override
            public String getContentType() {
                Object obj = this.contentType_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.contentType_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getContentTypeBytes() {
                Object obj = this.contentType_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.contentType_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setContentType(String str) {
                str.getClass();
                this.contentType_ = str;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearContentType() {
                this.contentType_ = DislikeData.getDefaultInstance().getContentType();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder setContentTypeBytes(ByteString byteString) {
                byteString.getClass();
                DislikeData.checkByteStringIsUtf8(byteString);
                this.contentType_ = byteString;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            @Override
            public String getContentId() {
                Object obj = this.contentId_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.contentId_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getContentIdBytes() {
                Object obj = this.contentId_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.contentId_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setContentId(String str) {
                str.getClass();
                this.contentId_ = str;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearContentId() {
                this.contentId_ = DislikeData.getDefaultInstance().getContentId();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setContentIdBytes(ByteString byteString) {
                byteString.getClass();
                DislikeData.checkByteStringIsUtf8(byteString);
                this.contentId_ = byteString;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            @Override
            public String getContentTitle() {
                Object obj = this.contentTitle_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.contentTitle_ = stringUtf8;
                return stringUtf8;
            }

            @Override
            public ByteString getContentTitleBytes() {
                Object obj = this.contentTitle_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.contentTitle_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            public Builder setContentTitle(String str) {
                str.getClass();
                this.contentTitle_ = str;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearContentTitle() {
                this.contentTitle_ = DislikeData.getDefaultInstance().getContentTitle();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder setContentTitleBytes(ByteString byteString) {
                byteString.getClass();
                DislikeData.checkByteStringIsUtf8(byteString);
                this.contentTitle_ = byteString;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
