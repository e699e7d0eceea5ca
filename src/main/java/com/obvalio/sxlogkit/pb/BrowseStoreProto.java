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

public final class BrowseStoreProto {
    private BrowseStoreProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011BrowseStore.proto\u0012\u0002pb\u001a\fCommon.proto\"u\n\u000fBrowseStoreData\u0012\u0010\n\bstore_id\u0018\u0001 \u0001(\t\u0012\u0012\n\nstore_name\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006source\u0018\u0003 \u0001(\t\u0012\u0016\n\u000estore_industry\u0018\u0004 \u0001(\t\u0012\u0014\n\fstore_region\u0018\u0005 \u0001(\t\"L\n\u000bBrowseStore\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012!\n\u0004data\u0018\u0002 \u0001(\u000b2\u0013.pb.BrowseStoreDataB/\n\u0016com.govose.sxlogkit.pbB\u0010BrowseStoreProtoZ\u0003/pbb\u0006proto3"}, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});;
    private static final Descriptors.Descriptor internal_static_pb_BrowseStoreData_descriptor = BrowseStoreProto.getDescriptor().getMessageTypes().get(0);;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_BrowseStoreData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(BrowseStoreProto.internal_static_pb_BrowseStoreData_descriptor, new String[]{"StoreId", "StoreName", "Source", "StoreIndustry", "StoreRegion"});;
    private static final Descriptors.Descriptor internal_static_pb_BrowseStore_descriptor = BrowseStoreProto.getDescriptor().getMessageTypes().get(1);;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_BrowseStore_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(BrowseStoreProto.internal_static_pb_BrowseStore_descriptor, new String[]{"Common", "Data"});;

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    static {
        CommonProto.getDescriptor();
    }

    public interface BrowseStoreDataOrBuilder extends MessageOrBuilder {
        String getStoreId();
        ByteString getStoreIdBytes();
        String getStoreName();
        ByteString getStoreNameBytes();
        String getSource();
        ByteString getSourceBytes();
        String getStoreIndustry();
        ByteString getStoreIndustryBytes();
        String getStoreRegion();
        ByteString getStoreRegionBytes();
    }

    public interface BrowseStoreOrBuilder extends MessageOrBuilder {
        boolean hasCommon();
        Common getCommon();
        CommonOrBuilder getCommonOrBuilder();
        boolean hasData();
        BrowseStoreData getData();
        BrowseStoreDataOrBuilder getDataOrBuilder();
    }

    public static final class BrowseStore extends GeneratedMessageV3 implements BrowseStoreOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int COMMON_FIELD_NUMBER = 1;
        private Common common_;
        public static final int DATA_FIELD_NUMBER = 2;
        private BrowseStoreData data_;
        private byte memoizedIsInitialized;
        private static final BrowseStore DEFAULT_INSTANCE = new BrowseStore();
        private static final Parser<BrowseStore> PARSER = new AbstractParser<BrowseStore>() {
            public BrowseStore parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = BrowseStore.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        private BrowseStore(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private BrowseStore() {
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BrowseStore();
        }

        public static Descriptors.Descriptor getDescriptor() {
            return BrowseStoreProto.internal_static_pb_BrowseStore_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BrowseStoreProto.internal_static_pb_BrowseStore_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    BrowseStore.class, Builder.class);
        }

        public boolean hasCommon() {
            return this.common_ != null;
        }

        public Common getCommon() {
            return this.common_ == null ? Common.getDefaultInstance() : this.common_;
        }

        public CommonOrBuilder getCommonOrBuilder() {
            return this.common_ == null ? Common.getDefaultInstance() : this.common_;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public BrowseStoreData getData() {
            return this.data_ == null ? BrowseStoreData.getDefaultInstance() : this.data_;
        }

        public BrowseStoreDataOrBuilder getDataOrBuilder() {
            return this.data_ == null ? BrowseStoreData.getDefaultInstance() : this.data_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.common_ != null) { output.writeMessage(1, getCommon()); }
            if (this.data_ != null) { output.writeMessage(2, getData()); }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) { return size; }
            size = 0;
            if (this.common_ != null) { size += CodedOutputStream.computeMessageSize(1, getCommon()); }
            if (this.data_ != null) { size += CodedOutputStream.computeMessageSize(2, getData()); }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) { return true; }
            if (!(obj instanceof BrowseStore)) { return super.equals(obj); }
            BrowseStore other = (BrowseStore) obj;
            if (hasCommon() != other.hasCommon()) { return false; }
            if (hasCommon() && !getCommon().equals(other.getCommon())) { return false; }
            if (hasData() != other.hasData()) { return false; }
            if (hasData() && !getData().equals(other.getData())) { return false; }
            if (!getUnknownFields().equals(other.getUnknownFields())) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) { return this.memoizedHashCode; }
            int hash = 779;
            hash = hash * 37 + getDescriptor().hashCode();
            if (hasCommon()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getCommon().hashCode();
            }
            if (hasData()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getData().hashCode();
            }
            hash = hash * 29 + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BrowseStore parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data);
        }

        public static BrowseStore parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStore parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data);
        }

        public static BrowseStore parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStore parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data);
        }

        public static BrowseStore parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStore) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStore parseFrom(InputStream input) throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BrowseStore parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BrowseStore parseDelimitedFrom(InputStream input) throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BrowseStore parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BrowseStore parseFrom(CodedInputStream input) throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BrowseStore parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStore) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BrowseStore prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static BrowseStore getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BrowseStore> parser() {
            return PARSER;
        }

        public Parser<BrowseStore> getParserForType() {
            return PARSER;
        }

        public BrowseStore getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BrowseStoreOrBuilder {
            private int bitField0_;
            private Common common_;
            private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder_;
            private BrowseStoreData data_;
            private SingleFieldBuilderV3<BrowseStoreData, BrowseStoreData.Builder, BrowseStoreDataOrBuilder> dataBuilder_;

            public static Descriptors.Descriptor getDescriptor() {
                return BrowseStoreProto.internal_static_pb_BrowseStore_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BrowseStoreProto.internal_static_pb_BrowseStore_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        BrowseStore.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public Builder clear() {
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
                return BrowseStoreProto.internal_static_pb_BrowseStore_descriptor;
            }

            public BrowseStore getDefaultInstanceForType() {
                return BrowseStore.getDefaultInstance();
            }

            public BrowseStore build() {
                BrowseStore result = buildPartial();
                if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
                return result;
            }

            public BrowseStore buildPartial() {
                BrowseStore result = new BrowseStore(this);
                if (this.bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(BrowseStore result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 0x1) != 0) {
                    result.common_ = (this.commonBuilder_ == null) ? this.common_ : this.commonBuilder_.build();
                }
                if ((from_bitField0_ & 0x2) != 0) {
                    result.data_ = (this.dataBuilder_ == null) ? this.data_ : this.dataBuilder_.build();
                }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof BrowseStore) {
                    return mergeFrom((BrowseStore)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BrowseStore other) {
                if (other == BrowseStore.getDefaultInstance()) { return this; }
                if (other.hasCommon()) { mergeCommon(other.getCommon()); }
                if (other.hasData()) { mergeData(other.getData()); }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                try {
                    while (!done) {
                        int tag;
                        switch (tag = input.readTag()) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                input.readMessage(getCommonFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x1;
                                continue;
                            case 18:
                                input.readMessage(getDataFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 0x2;
                                continue;
                        }
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) { done = true; }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public boolean hasCommon() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public Common getCommon() {
                if (this.commonBuilder_ == null) {
                    return (this.common_ == null) ? Common.getDefaultInstance() : this.common_;
                }
                return (Common)this.commonBuilder_.getMessage();
            }

            public Builder setCommon(Common value) {
                if (this.commonBuilder_ == null) {
                    if (value == null) { throw new NullPointerException(); }
                    this.common_ = value;
                } else {
                    this.commonBuilder_.setMessage(value);
                }
                this.bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public Builder setCommon(Common.Builder builderForValue) {
                if (this.commonBuilder_ == null) {
                    this.common_ = builderForValue.build();
                } else {
                    this.commonBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public Builder mergeCommon(Common value) {
                if (this.commonBuilder_ == null) {
                    if ((this.bitField0_ & 0x1) != 0 && this.common_ != null && this.common_ != Common.getDefaultInstance()) {
                        getCommonBuilder().mergeFrom(value);
                    } else {
                        this.common_ = value;
                    }
                } else {
                    this.commonBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public Builder clearCommon() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.common_ = null;
                if (this.commonBuilder_ != null) {
                    this.commonBuilder_.dispose();
                    this.commonBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public Common.Builder getCommonBuilder() {
                this.bitField0_ |= 0x1;
                onChanged();
                return (Common.Builder)getCommonFieldBuilder().getBuilder();
            }

            public CommonOrBuilder getCommonOrBuilder() {
                if (this.commonBuilder_ != null) { return (CommonOrBuilder)this.commonBuilder_.getMessageOrBuilder(); }
                return (this.common_ == null) ? Common.getDefaultInstance() : this.common_;
            }

            private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> getCommonFieldBuilder() {
                if (this.commonBuilder_ == null) {
                    this.commonBuilder_ = new SingleFieldBuilderV3<>(getCommon(), getParentForChildren(),
                            isClean());
                    this.common_ = null;
                }
                return this.commonBuilder_;
            }

            public boolean hasData() {
                return ((this.bitField0_ & 0x2) != 0);
            }

            public BrowseStoreData getData() {
                if (this.dataBuilder_ == null) {
                    return (this.data_ == null) ? BrowseStoreData.getDefaultInstance() : this.data_;
                }
                return (BrowseStoreData)this.dataBuilder_.getMessage();
            }

            public Builder setData(BrowseStoreData value) {
                if (this.dataBuilder_ == null) {
                    if (value == null) { throw new NullPointerException(); }
                    this.data_ = value;
                } else {
                    this.dataBuilder_.setMessage(value);
                }
                this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder setData(BrowseStoreData.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder mergeData(BrowseStoreData value) {
                if (this.dataBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) != 0 && this.data_ != null && this.data_ != BrowseStoreData.getDefaultInstance()) {
                        getDataBuilder().mergeFrom(value);
                    } else {
                        this.data_ = value;
                    }
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.data_ = null;
                if (this.dataBuilder_ != null) {
                    this.dataBuilder_.dispose();
                    this.dataBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public BrowseStoreData.Builder getDataBuilder() {
                this.bitField0_ |= 0x2;
                onChanged();
                return (BrowseStoreData.Builder)getDataFieldBuilder().getBuilder();
            }

            public BrowseStoreDataOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return (BrowseStoreDataOrBuilder)this.dataBuilder_.getMessageOrBuilder();
                }
                return (this.data_ == null) ? BrowseStoreData.getDefaultInstance() : this.data_;
            }

            private SingleFieldBuilderV3<BrowseStoreData, BrowseStoreData.Builder, BrowseStoreDataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class BrowseStoreData extends GeneratedMessageV3 implements BrowseStoreDataOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int STORE_ID_FIELD_NUMBER = 1;
        private volatile Object storeId_;
        public static final int STORE_NAME_FIELD_NUMBER = 2;
        private volatile Object storeName_;
        public static final int SOURCE_FIELD_NUMBER = 3;
        private volatile Object source_;
        public static final int STORE_INDUSTRY_FIELD_NUMBER = 4;
        private volatile Object storeIndustry_;
        public static final int STORE_REGION_FIELD_NUMBER = 5;
        private volatile Object storeRegion_;
        private byte memoizedIsInitialized;
        private static final BrowseStoreData DEFAULT_INSTANCE = new BrowseStoreData();
        private static final Parser<BrowseStoreData> PARSER = new AbstractParser<BrowseStoreData>() {
            public BrowseStoreData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Builder builder = BrowseStoreData.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        private BrowseStoreData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.storeId_ = "";
            this.storeName_ = "";
            this.source_ = "";
            this.storeIndustry_ = "";
            this.storeRegion_ = "";
            this.memoizedIsInitialized = -1;
        }

        private BrowseStoreData() {
            this.storeId_ = "";
            this.storeName_ = "";
            this.source_ = "";
            this.storeIndustry_ = "";
            this.storeRegion_ = "";
            this.memoizedIsInitialized = -1;
        }

        @Override
        protected Object newInstance(UnusedPrivateParameter unused) {
            return new BrowseStoreData();
        }

        public static Descriptors.Descriptor getDescriptor() {
            return BrowseStoreProto.internal_static_pb_BrowseStoreData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BrowseStoreProto.internal_static_pb_BrowseStoreData_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    BrowseStoreData.class, Builder.class);
        }

        public String getStoreId() {
            Object ref = this.storeId_;
            if (ref instanceof String) { return (String)ref; }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.storeId_ = s;
            return s;
        }

        public ByteString getStoreIdBytes() {
            Object ref = this.storeId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.storeId_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getStoreName() {
            Object ref = this.storeName_;
            if (ref instanceof String) { return (String)ref; }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.storeName_ = s;
            return s;
        }

        public ByteString getStoreNameBytes() {
            Object ref = this.storeName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.storeName_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getSource() {
            Object ref = this.source_;
            if (ref instanceof String) { return (String)ref; }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.source_ = s;
            return s;
        }

        public ByteString getSourceBytes() {
            Object ref = this.source_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.source_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getStoreIndustry() {
            Object ref = this.storeIndustry_;
            if (ref instanceof String) { return (String)ref; }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.storeIndustry_ = s;
            return s;
        }

        public ByteString getStoreIndustryBytes() {
            Object ref = this.storeIndustry_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.storeIndustry_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public String getStoreRegion() {
            Object ref = this.storeRegion_;
            if (ref instanceof String) { return (String)ref; }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.storeRegion_ = s;
            return s;
        }

        public ByteString getStoreRegionBytes() {
            Object ref = this.storeRegion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.storeRegion_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) { return true; }
            if (isInitialized == 0) { return false; }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.storeId_)) { GeneratedMessageV3.writeString(output, 1, this.storeId_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeName_)) { GeneratedMessageV3.writeString(output, 2, this.storeName_); }
            if (!GeneratedMessageV3.isStringEmpty(this.source_)) { GeneratedMessageV3.writeString(output, 3, this.source_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeIndustry_)) { GeneratedMessageV3.writeString(output, 4, this.storeIndustry_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeRegion_)) { GeneratedMessageV3.writeString(output, 5, this.storeRegion_); }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) { return size; }
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.storeId_)) { size += GeneratedMessageV3.computeStringSize(1, this.storeId_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeName_)) { size += GeneratedMessageV3.computeStringSize(2, this.storeName_); }
            if (!GeneratedMessageV3.isStringEmpty(this.source_)) { size += GeneratedMessageV3.computeStringSize(3, this.source_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeIndustry_)) { size += GeneratedMessageV3.computeStringSize(4, this.storeIndustry_); }
            if (!GeneratedMessageV3.isStringEmpty(this.storeRegion_)) { size += GeneratedMessageV3.computeStringSize(5, this.storeRegion_); }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) { return true; }
            if (!(obj instanceof BrowseStoreData)) { return super.equals(obj); }
            BrowseStoreData other = (BrowseStoreData) obj;
            if (!getStoreId().equals(other.getStoreId())) { return false; }
            if (!getStoreName().equals(other.getStoreName())) { return false; }
            if (!getSource().equals(other.getSource())) { return false; }
            if (!getStoreIndustry().equals(other.getStoreIndustry())) { return false; }
            if (!getStoreRegion().equals(other.getStoreRegion())) { return false; }
            if (!getUnknownFields().equals(other.getUnknownFields())) { return false; }
            return true;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) { return this.memoizedHashCode; }
            int hash = 779;
            hash = hash * 37 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getStoreId().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + getStoreName().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + getSource().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + getStoreIndustry().hashCode();
            hash = hash * 37 + 5;
            hash = hash * 53 + getStoreRegion().hashCode();
            hash = hash * 29 + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BrowseStoreData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data);
        }

        public static BrowseStoreData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStoreData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data);
        }

        public static BrowseStoreData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStoreData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data);
        }

        public static BrowseStoreData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (BrowseStoreData) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BrowseStoreData parseFrom(InputStream input) throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BrowseStoreData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BrowseStoreData parseDelimitedFrom(InputStream input) throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BrowseStoreData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BrowseStoreData parseFrom(CodedInputStream input) throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BrowseStoreData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (BrowseStoreData) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BrowseStoreData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static BrowseStoreData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BrowseStoreData> parser() {
            return PARSER;
        }

        public Parser<BrowseStoreData> getParserForType() {
            return PARSER;
        }

        public BrowseStoreData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BrowseStoreDataOrBuilder {
            private int bitField0_;
            private Object storeId_ = "";
            private Object storeName_ = "";
            private Object source_ = "";
            private Object storeIndustry_ = "";
            private Object storeRegion_ = "";

            public static Descriptors.Descriptor getDescriptor() {
                return BrowseStoreProto.internal_static_pb_BrowseStoreData_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return BrowseStoreProto.internal_static_pb_BrowseStoreData_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        BrowseStoreData.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.storeId_ = "";
                this.storeName_ = "";
                this.source_ = "";
                this.storeIndustry_ = "";
                this.storeRegion_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return BrowseStoreProto.internal_static_pb_BrowseStoreData_descriptor;
            }

            public BrowseStoreData getDefaultInstanceForType() {
                return BrowseStoreData.getDefaultInstance();
            }

            public BrowseStoreData build() {
                BrowseStoreData result = buildPartial();
                if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
                return result;
            }

            public BrowseStoreData buildPartial() {
                BrowseStoreData result = new BrowseStoreData(this);
                if (this.bitField0_ != 0) { buildPartial0(result); }
                onBuilt();
                return result;
            }

            private void buildPartial0(BrowseStoreData result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 0x1) != 0) { result.storeId_ = this.storeId_; }
                if ((from_bitField0_ & 0x2) != 0) { result.storeName_ = this.storeName_; }
                if ((from_bitField0_ & 0x4) != 0) { result.source_ = this.source_; }
                if ((from_bitField0_ & 0x8) != 0) { result.storeIndustry_ = this.storeIndustry_; }
                if ((from_bitField0_ & 0x10) != 0) { result.storeRegion_ = this.storeRegion_; }
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof BrowseStoreData) {
                    return mergeFrom((BrowseStoreData)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BrowseStoreData other) {
                if (other == BrowseStoreData.getDefaultInstance()) { return this; }
                if (!other.getStoreId().isEmpty()) {
                    this.storeId_ = other.storeId_;
                    this.bitField0_ |= 0x1;
                    onChanged();
                }
                if (!other.getStoreName().isEmpty()) {
                    this.storeName_ = other.storeName_;
                    this.bitField0_ |= 0x2;
                    onChanged();
                }
                if (!other.getSource().isEmpty()) {
                    this.source_ = other.source_;
                    this.bitField0_ |= 0x4;
                    onChanged();
                }
                if (!other.getStoreIndustry().isEmpty()) {
                    this.storeIndustry_ = other.storeIndustry_;
                    this.bitField0_ |= 0x8;
                    onChanged();
                }
                if (!other.getStoreRegion().isEmpty()) {
                    this.storeRegion_ = other.storeRegion_;
                    this.bitField0_ |= 0x10;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                extensionRegistry.getClass();
                boolean done = false;
                try {
                    while (!done) {
                        int tag;
                        switch (tag = input.readTag()) {
                            case 0:
                                done = true;
                                continue;
                            case 10:
                                this.storeId_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x1;
                                continue;
                            case 18:
                                this.storeName_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x2;
                                continue;
                            case 26:
                                this.source_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x4;
                                continue;
                            case 34:
                                this.storeIndustry_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x8;
                                continue;
                            case 42:
                                this.storeRegion_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 0x10;
                                continue;
                        }
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) { done = true; }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public String getStoreId() {
                Object ref = this.storeId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.storeId_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getStoreIdBytes() {
                Object ref = this.storeId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.storeId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setStoreId(String value) {
                if (value == null) { throw new NullPointerException(); }
                this.storeId_ = value;
                this.bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public Builder clearStoreId() {
                this.storeId_ = BrowseStoreData.getDefaultInstance().getStoreId();
                this.bitField0_ &= 0xFFFFFFFE;
                onChanged();
                return this;
            }

            public Builder setStoreIdBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                BrowseStoreData.checkByteStringIsUtf8(value);
                this.storeId_ = value;
                this.bitField0_ |= 0x1;
                onChanged();
                return this;
            }

            public String getStoreName() {
                Object ref = this.storeName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.storeName_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getStoreNameBytes() {
                Object ref = this.storeName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.storeName_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setStoreName(String value) {
                if (value == null) { throw new NullPointerException(); }
                this.storeName_ = value;
                this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public Builder clearStoreName() {
                this.storeName_ = BrowseStoreData.getDefaultInstance().getStoreName();
                this.bitField0_ &= 0xFFFFFFFD;
                onChanged();
                return this;
            }

            public Builder setStoreNameBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                BrowseStoreData.checkByteStringIsUtf8(value);
                this.storeName_ = value;
                this.bitField0_ |= 0x2;
                onChanged();
                return this;
            }

            public String getSource() {
                Object ref = this.source_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.source_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getSourceBytes() {
                Object ref = this.source_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.source_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setSource(String value) {
                if (value == null) { throw new NullPointerException(); }
                this.source_ = value;
                this.bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            public Builder clearSource() {
                this.source_ = BrowseStoreData.getDefaultInstance().getSource();
                this.bitField0_ &= 0xFFFFFFFB;
                onChanged();
                return this;
            }

            public Builder setSourceBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                BrowseStoreData.checkByteStringIsUtf8(value);
                this.source_ = value;
                this.bitField0_ |= 0x4;
                onChanged();
                return this;
            }

            public String getStoreIndustry() {
                Object ref = this.storeIndustry_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.storeIndustry_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getStoreIndustryBytes() {
                Object ref = this.storeIndustry_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.storeIndustry_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setStoreIndustry(String value) {
                if (value == null) { throw new NullPointerException(); }
                this.storeIndustry_ = value;
                this.bitField0_ |= 0x8;
                onChanged();
                return this;
            }

            public Builder clearStoreIndustry() {
                this.storeIndustry_ = BrowseStoreData.getDefaultInstance().getStoreIndustry();
                this.bitField0_ &= 0xFFFFFFF7;
                onChanged();
                return this;
            }

            public Builder setStoreIndustryBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                BrowseStoreData.checkByteStringIsUtf8(value);
                this.storeIndustry_ = value;
                this.bitField0_ |= 0x8;
                onChanged();
                return this;
            }

            public String getStoreRegion() {
                Object ref = this.storeRegion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.storeRegion_ = s;
                    return s;
                }
                return (String)ref;
            }

            public ByteString getStoreRegionBytes() {
                Object ref = this.storeRegion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.storeRegion_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setStoreRegion(String value) {
                if (value == null) { throw new NullPointerException(); }
                this.storeRegion_ = value;
                this.bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public Builder clearStoreRegion() {
                this.storeRegion_ = BrowseStoreData.getDefaultInstance().getStoreRegion();
                this.bitField0_ &= 0xFFFFFFEF;
                onChanged();
                return this;
            }

            public Builder setStoreRegionBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                BrowseStoreData.checkByteStringIsUtf8(value);
                this.storeRegion_ = value;
                this.bitField0_ |= 0x10;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
