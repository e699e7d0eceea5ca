package com.obvalio.sxlogkit.pb;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BindWechatProto {

    public interface BindWechatOrBuilder extends com.google.protobuf.MessageOrBuilder {
        com.obvalio.sxlogkit.pb.CommonProto.Common getCommon();

        com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder getCommonOrBuilder();

        com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData getData();

        com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder getDataOrBuilder();

        boolean hasCommon();

        boolean hasData();
    }

    public interface BindWechatDataOrBuilder extends com.google.protobuf.MessageOrBuilder {
        String getBindType();

        com.google.protobuf.ByteString getBindTypeBytes();

        String getSource();

        com.google.protobuf.ByteString getSourceBytes();
    }

    /**
     * Protobuf type {@code pb.BindWechatData}
     */
    public static final class BindWechatData extends com.google.protobuf.GeneratedMessageV3
            implements com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder {
        private static final long serialVersionUID = 0L;

        public static final int BINDTYPE_FIELD_NUMBER = 1;
        private static final com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData DEFAULT_INSTANCE;
        private static final com.google.protobuf.Parser<BindWechatData> PARSER;
        public static final int SOURCE_FIELD_NUMBER = 2;
        private volatile Object bindType_ = "";
        private byte memoizedIsInitialized;
        private volatile Object source_ = "";

        /**
         * Protobuf type {@code pb.BindWechatData}
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder {
            private int bitField0_;
            private Object bindType_;
            private Object source_;

            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
                this.bindType_ = "";
                this.source_ = "";
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.bindType_ = "";
                this.source_ = "";
            }

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return BindWechatProto.internal_static_pb_BindWechatData_descriptor;
            }

            protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BindWechatProto.internal_static_pb_BindWechatData_fieldAccessorTable.ensureFieldAccessorsInitialized(com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.bindType_ = "";
                this.source_ = "";
                return this;
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return BindWechatProto.internal_static_pb_BindWechatData_descriptor;
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData getDefaultInstanceForType() {
                return com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance();
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData build() {
                BindWechatData buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData buildPartial() {
                BindWechatData data = new BindWechatData((Builder) this);
                if (this.bitField0_ != 0) {
                    buildPartial0(data);
                }
                onBuilt();
                return data;
            }

            public com.google.protobuf.MessageLite build_2() {
                return build();
            }

            public com.google.protobuf.MessageLite buildPartial_2() {
                return buildPartial();
            }

            public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            private void buildPartial0(BindWechatData data) {
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    data.bindType_ = this.bindType_;
                }
                if ((bits & 2) != 0) {
                    data.source_ = this.source_;
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData)
                    return mergeFrom((BindWechatData) message);
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(BindWechatData data) {
                if (data == com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance())
                    return this;
                if (!data.getBindType().isEmpty()) {
                    this.bindType_ = data.bindType_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!data.getSource().isEmpty()) {
                    this.source_ = data.source_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                mergeUnknownFields(data.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
                extensionRegistryLite.getClass();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag != 10) {
                                if (readTag != 18) {
                                    if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag))
                                        done = true;
                                } else {
                                    this.source_ = codedInputStream.readStringRequireUtf8();
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                this.bindType_ = codedInputStream.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }


            public String getBindType() {
                Object value = this.bindType_;
                if (!(value instanceof String)) {
                    String bindType = ((com.google.protobuf.ByteString) value).toStringUtf8();
                    this.bindType_ = bindType;
                    return bindType;
                }
                return (String) value;
            }

            public com.google.protobuf.ByteString getBindTypeBytes() {
                Object value = this.bindType_;
                if (value instanceof String) {
                    com.google.protobuf.ByteString bindTypeBytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
                    this.bindType_ = bindTypeBytes;
                    return bindTypeBytes;
                }
                return (com.google.protobuf.ByteString) value;
            }

            public Builder setBindType(String value) {
                value.getClass();
                this.bindType_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearBindType() {
                this.bindType_ = com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance().getBindType();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder setBindTypeBytes(com.google.protobuf.ByteString byteString) {
                byteString.getClass();
                com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.checkByteStringIsUtf8(byteString);
                this.bindType_ = byteString;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }


            public String getSource() {
                Object value = this.source_;
                if (!(value instanceof String)) {
                    String source = ((com.google.protobuf.ByteString) value).toStringUtf8();
                    this.source_ = source;
                    return source;
                }
                return (String) value;
            }

            public com.google.protobuf.ByteString getSourceBytes() {
                Object value = this.source_;
                if (value instanceof String) {
                    com.google.protobuf.ByteString sourceBytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
                    this.source_ = sourceBytes;
                    return sourceBytes;
                }
                return (com.google.protobuf.ByteString) value;
            }

            public Builder setSource(String value) {
                value.getClass();
                this.source_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                this.source_ = com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance().getSource();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setSourceBytes(com.google.protobuf.ByteString byteString) {
                byteString.getClass();
                com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.checkByteStringIsUtf8(byteString);
                this.source_ = byteString;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }
        }

        static {
            BindWechatData defaultInstance = new BindWechatData();
            DEFAULT_INSTANCE = defaultInstance;
            PARSER = new com.google.protobuf.AbstractParser<BindWechatData>() {
                public BindWechatData parsePartialFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
                    Builder newBuilder = BindWechatData.newBuilder();
                    try {
                        newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (IOException e) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                    }
                    return newBuilder.buildPartial();
                }
            };
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return BindWechatProto.internal_static_pb_BindWechatData_descriptor;
        }

        public static BindWechatData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BindWechatData data) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(data);
        }

        public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public com.google.protobuf.MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public com.google.protobuf.MessageLite.Builder toBuilder_2() {
            return toBuilder();
        }

        protected Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static BindWechatData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static BindWechatData parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static BindWechatData parseFrom(com.google.protobuf.ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechatData) PARSER.parseFrom(byteString);
        }

        public static BindWechatData parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechatData) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static BindWechatData parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static BindWechatData parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static BindWechatData parseFrom(InputStream inputStream) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static BindWechatData parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechatData) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static BindWechatData parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static BindWechatData parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static com.google.protobuf.Parser<BindWechatData> parser() {
            return PARSER;
        }

        public boolean equals(Object other) {
            if (other == this)
                return true;
            if (!(other instanceof BindWechatData))
                return super.equals(other);
            BindWechatData data = (BindWechatData) other;
            return getBindType().equals(data.getBindType()) && getSource().equals(data.getSource()) && getUnknownFields().equals(data.getUnknownFields());
        }

        public com.google.protobuf.Parser<BindWechatData> getParserForType() {
            return PARSER;
        }

        public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0)
                return cached;
            int hashCode = (((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getBindType().hashCode()) * 37) + 2) * 53) + getSource().hashCode()) * 29) + getUnknownFields().hashCode());
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        protected Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new BindWechatData();
        }

        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BindWechatProto.internal_static_pb_BindWechatData_fieldAccessorTable.ensureFieldAccessorsInitialized(com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1)
                return true;
            if (memoized == 0)
                return false;
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        private BindWechatData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private BindWechatData() {
            this.memoizedIsInitialized = (byte) -1;
            this.bindType_ = "";
            this.source_ = "";
        }


        public String getSource() {
            Object value = this.source_;
            if (value instanceof String)
                return (String) value;
            com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) value;
            String stringUtf8 = byteString.toStringUtf8();
            this.source_ = stringUtf8;
            return stringUtf8;
        }

        public com.google.protobuf.ByteString getSourceBytes() {
            Object value = this.source_;
            if (value instanceof String) {
                com.google.protobuf.ByteString sourceBytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
                this.source_ = sourceBytes;
                return sourceBytes;
            }
            return (com.google.protobuf.ByteString) value;
        }

        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1)
                return cached;
            int size = 0;
            if (!isStringEmpty(this.bindType_))
                size = 0 + computeStringSize(1, this.bindType_);
            if (!isStringEmpty(this.source_))
                size += computeStringSize(2, this.source_);
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public String getBindType() {
            Object value = this.bindType_;
            if (value instanceof String)
                return (String) value;
            com.google.protobuf.ByteString byteString = (com.google.protobuf.ByteString) value;
            String stringUtf8 = byteString.toStringUtf8();
            this.bindType_ = stringUtf8;
            return stringUtf8;
        }

        public com.google.protobuf.ByteString getBindTypeBytes() {
            Object value = this.bindType_;
            if (value instanceof String) {
                com.google.protobuf.ByteString bindTypeBytes = com.google.protobuf.ByteString.copyFromUtf8((String) value);
                this.bindType_ = bindTypeBytes;
                return bindTypeBytes;
            }
            return (com.google.protobuf.ByteString) value;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream codedOutputStream) throws IOException {
            if (!isStringEmpty(this.bindType_))
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.bindType_);
            if (!isStringEmpty(this.source_))
                GeneratedMessageV3.writeString(codedOutputStream, 2, this.source_);
            getUnknownFields().writeTo(codedOutputStream);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE)
                return new Builder();
            return new Builder().mergeFrom(this);
        }

        public static BindWechatData parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechatData) PARSER.parseFrom(bytes);
        }

        public static BindWechatData parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechatData) PARSER.parseFrom(bytes, extensionRegistryLite);
        }
    }

    /**
     * Protobuf type {@code pb.BindWechat}
     */
    public static final class BindWechat extends com.google.protobuf.GeneratedMessageV3
            implements com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int COMMON_FIELD_NUMBER = 1;

        public static final int DATA_FIELD_NUMBER = 2;
        private static final com.obvalio.sxlogkit.pb.BindWechatProto.BindWechat DEFAULT_INSTANCE;
        private static final com.google.protobuf.Parser<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechat> PARSER;
        private com.obvalio.sxlogkit.pb.CommonProto.Common common_;
        private com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data_;
        private byte memoizedIsInitialized;

        private BindWechat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private BindWechat() {
            this.memoizedIsInitialized = (byte) -1;
        }

        public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
            return getDefaultInstanceForType();
        }

        public com.google.protobuf.MessageLite.Builder newBuilderForType_2() {
            return newBuilderForType();
        }

        public com.google.protobuf.MessageLite.Builder toBuilder_2() {
            return toBuilder();
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new BindWechat();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return BindWechatProto.internal_static_pb_BindWechat_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BindWechatProto.internal_static_pb_BindWechat_fieldAccessorTable.ensureFieldAccessorsInitialized(BindWechat.class, BindWechat.Builder.class);
        }

        public boolean hasCommon() {
            return this.common_ != null;
        }

        public com.obvalio.sxlogkit.pb.CommonProto.Common getCommon() {
            com.obvalio.sxlogkit.pb.CommonProto.Common common = this.common_;
            return common == null ? com.obvalio.sxlogkit.pb.CommonProto.Common.getDefaultInstance() : common;
        }

        public com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder getCommonOrBuilder() {
            com.obvalio.sxlogkit.pb.CommonProto.Common common = this.common_;
            return common == null ? com.obvalio.sxlogkit.pb.CommonProto.Common.getDefaultInstance() : common;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData getData() {
            com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data = this.data_;
            return data == null ? com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance() : data;
        }

        public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder getDataOrBuilder() {
            com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data = this.data_;
            return data == null ? com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance() : data;
        }

        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1)
                return true;
            if (memoized == 0)
                return false;
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream codedOutputStream) throws IOException {
            if (this.common_ != null)
                codedOutputStream.writeMessage(1, getCommon());
            if (this.data_ != null)
                codedOutputStream.writeMessage(2, getData());
            getUnknownFields().writeTo(codedOutputStream);
        }

        public static BindWechat parseFrom(com.google.protobuf.ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(byteString);
        }

        public static BindWechat parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static BindWechat parseFrom(InputStream inputStream) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static BindWechat parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static BindWechat parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static BindWechat parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static BindWechat parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(byteBuffer);
        }

        public static BindWechat parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(bytes);
        }

        public static BindWechat parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
            return (BindWechat) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static BindWechat parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static BindWechat parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static BindWechat parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
            return (BindWechat) com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static com.google.protobuf.Parser<BindWechat> parser() {
            return PARSER;
        }

        public static BindWechat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BindWechat wechat) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(wechat);
        }

        public boolean equals(Object other) {
            if (other == this)
                return true;
            if (!(other instanceof BindWechat))
                return super.equals(other);
            BindWechat wechat = (BindWechat) other;
            if (hasCommon() != wechat.hasCommon())
                return false;
            if (hasCommon() && !getCommon().equals(wechat.getCommon()))
                return false;
            if (hasData() != wechat.hasData())
                return false;
            if (hasData() && !getData().equals(wechat.getData()))
                return false;
            return getUnknownFields().equals(wechat.getUnknownFields());
        }

        public com.google.protobuf.Parser<BindWechat> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE)
                return new Builder();
            return new Builder().mergeFrom(this);
        }

        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1)
                return cached;
            int size = 0;
            if (this.common_ != null)
                size = 0 + CodedOutputStream.computeMessageSize(1, getCommon());
            if (this.data_ != null)
                size += CodedOutputStream.computeMessageSize(2, getData());
            int serializedSize = size + getUnknownFields().getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public BindWechat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0)
                return cached;
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasCommon())
                hashCode = (((hashCode * 37) + 1) * 53) + getCommon().hashCode();
            if (hasData())
                hashCode = (((hashCode * 37) + 2) * 53) + getData().hashCode();
            hashCode = (hashCode * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        /**
         * Protobuf type {@code pb.BindWechat}
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatOrBuilder {
            private int bitField0_;
            private com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder_;
            private com.obvalio.sxlogkit.pb.CommonProto.Common common_;
            private com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder_;
            private com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data_;

            public final boolean isInitialized() {
                return true;
            }

            private Builder() {
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
            }

            public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
                return BindWechatProto.internal_static_pb_BindWechat_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BindWechatProto.internal_static_pb_BindWechat_fieldAccessorTable.ensureFieldAccessorsInitialized(BindWechat.class, BindWechat.Builder.class);
            }

            public com.google.protobuf.MessageLite build_2() {
                return build();
            }

            public com.google.protobuf.MessageLite buildPartial_2() {
                return buildPartial();
            }

            public com.google.protobuf.MessageLite getDefaultInstanceForType_2() {
                return getDefaultInstanceForType();
            }

            private com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> getCommonFieldBuilder() {
                if (this.commonBuilder_ == null) {
                    this.commonBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getCommon(), getParentForChildren(), isClean());
                    this.common_ = null;
                }
                return this.commonBuilder_;
            }

            public boolean hasCommon() {
                return (this.bitField0_ & 1) != 0;
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.common_ = null;
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    commonBuilder.dispose();
                    this.commonBuilder_ = null;
                }
                this.data_ = null;
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    dataBuilder.dispose();
                    this.dataBuilder_ = null;
                }
                return this;
            }

            public com.obvalio.sxlogkit.pb.CommonProto.Common.Builder getCommonBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getCommonFieldBuilder().getBuilder();
            }

            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return BindWechatProto.internal_static_pb_BindWechat_descriptor;
            }

            public BindWechat getDefaultInstanceForType() {
                return BindWechat.getDefaultInstance();
            }

            public BindWechat build() {
                BindWechat buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            public BindWechat buildPartial() {
                BindWechat wechat = new BindWechat((Builder) this);
                if (this.bitField0_ != 0)
                    buildPartial0(wechat);
                onBuilt();
                return wechat;
            }

            public Builder mergeFrom(BindWechat wechat) {
                if (wechat == BindWechat.getDefaultInstance())
                    return this;
                if (wechat.hasCommon())
                    mergeCommon(wechat.getCommon());
                if (wechat.hasData())
                    mergeData(wechat.getData());
                mergeUnknownFields(wechat.getUnknownFields());
                onChanged();
                return this;
            }

            public Builder mergeFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws IOException {
                extensionRegistryLite.getClass();
                boolean done = false;
                try {
                    while (!done) {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag != 10) {
                                if (readTag != 18) {
                                    if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag))
                                        done = true;
                                } else {
                                    codedInputStream.readMessage(getDataFieldBuilder().getBuilder(), extensionRegistryLite);
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                codedInputStream.readMessage(getCommonFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.bitField0_ |= 1;
                            }
                        } else {
                            done = true;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public com.obvalio.sxlogkit.pb.CommonProto.Common getCommon() {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    com.obvalio.sxlogkit.pb.CommonProto.Common common = this.common_;
                    return common == null ? com.obvalio.sxlogkit.pb.CommonProto.Common.getDefaultInstance() : common;
                }
                return commonBuilder.getMessage();
            }

            public Builder setCommon(com.obvalio.sxlogkit.pb.CommonProto.Common common) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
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

            public Builder setCommon(com.obvalio.sxlogkit.pb.CommonProto.Common.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    this.common_ = builder.build();
                } else {
                    commonBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeCommon(com.obvalio.sxlogkit.pb.CommonProto.Common common) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        com.obvalio.sxlogkit.pb.CommonProto.Common currentCommon = this.common_;
                        if (currentCommon == null || currentCommon == com.obvalio.sxlogkit.pb.CommonProto.Common.getDefaultInstance()) {
                            this.common_ = common;
                        } else {
                            getCommonBuilder().mergeFrom(common);
                        }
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
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null) {
                    commonBuilder.dispose();
                    this.commonBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder getCommonOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                if (commonBuilder != null)
                    return commonBuilder.getMessageOrBuilder();
                com.obvalio.sxlogkit.pb.CommonProto.Common common = this.common_;
                return common == null ? com.obvalio.sxlogkit.pb.CommonProto.Common.getDefaultInstance() : common;
            }

            public boolean hasData() {
                return (this.bitField0_ & 2) != 0;
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData getData() {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data = this.data_;
                    return data == null ? com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance() : data;
                }
                return dataBuilder.getMessage();
            }

            public Builder setData(com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> builder = this.dataBuilder_;
                if (builder == null) {
                    data.getClass();
                    this.data_ = data;
                } else {
                    builder.setMessage(data);
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder setData(com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    this.data_ = builder.build();
                } else {
                    dataBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder mergeData(com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data) {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData currentData = this.data_;
                        if (currentData == null || currentData == com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance()) {
                            this.data_ = data;
                        } else {
                            getDataBuilder().mergeFrom(data);
                        }
                    } else {
                        this.data_ = data;
                    }
                } else {
                    dataBuilder.mergeFrom(data);
                }
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.bitField0_ &= -3;
                this.data_ = null;
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null) {
                    dataBuilder.dispose();
                    this.dataBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder getDataBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            public com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder getDataOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                if (dataBuilder != null)
                    return dataBuilder.getMessageOrBuilder();
                com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData data = this.data_;
                return data == null ? com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.getDefaultInstance() : data;
            }

            private com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            private void buildPartial0(BindWechat wechat) {
                int bits = this.bitField0_;
                if ((bits & 1) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.CommonProto.Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder> commonBuilder = this.commonBuilder_;
                    wechat.common_ = commonBuilder == null ? this.common_ : (com.obvalio.sxlogkit.pb.CommonProto.Common) commonBuilder.build();
                }
                if ((bits & 2) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData.Builder, com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatDataOrBuilder> dataBuilder = this.dataBuilder_;
                    wechat.data_ = dataBuilder == null ? this.data_ : (com.obvalio.sxlogkit.pb.BindWechatProto.BindWechatData) dataBuilder.build();
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            public Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, value);
            }

            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            public Builder mergeFrom(com.google.protobuf.Message message) {
                if (message instanceof BindWechat)
                    return mergeFrom((BindWechat) message);
                super.mergeFrom(message);
                return this;
            }
        }

        static {
            BindWechat defaultInstance = new BindWechat();
            DEFAULT_INSTANCE = defaultInstance;
            PARSER = new com.google.protobuf.AbstractParser<BindWechat>() {
                public BindWechat parsePartialFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
                    Builder newBuilder = BindWechat.newBuilder();
                    try {
                        newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                    } catch (IOException e) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                    }
                    return newBuilder.buildPartial();
                }
            };
        }
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    private BindWechatProto() {
    }

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_pb_BindWechat_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_BindWechat_fieldAccessorTable;
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_pb_BindWechatData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_BindWechatData_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[1];
        descriptorData[0] = "\n\u0010BindWechat.proto\u0012\u0002pb\u001a\fCommon.proto\"2\n\u000eBindWechatData\u0012\u0010\n\bbindType\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006source\u0018\u0002 \u0001(\t\"J\n\nBindWechat\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012 \n\u0004data\u0018\u0002 \u0001(\u000b2\u0012.pb.BindWechatDataB.\n\u0016com.govose.sxlogkit.pbB\u000fBindWechatProtoZ\u0003/pbb\u0006proto3";
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new com.google.protobuf.Descriptors.FileDescriptor[]{com.obvalio.sxlogkit.pb.CommonProto.getDescriptor()});
        internal_static_pb_BindWechatData_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] dataFieldNames = new String[2];
        dataFieldNames[0] = "BindType";
        dataFieldNames[1] = "Source";
        internal_static_pb_BindWechatData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_BindWechatData_descriptor, dataFieldNames);
        internal_static_pb_BindWechat_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        String[] wechatFieldNames = {"Common", "Data"};
        internal_static_pb_BindWechat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_BindWechat_descriptor, wechatFieldNames);
        com.obvalio.sxlogkit.pb.CommonProto.getDescriptor();
    }
}
