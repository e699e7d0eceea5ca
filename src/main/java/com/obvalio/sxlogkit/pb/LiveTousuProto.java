package com.obvalio.sxlogkit.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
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

public final class LiveTousuProto {
   // Serialized LiveTousu.proto descriptor, which depends on Common.proto
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000fLiveTousu.proto\u0012\u0002pb\u001a\fCommon.proto\"B\n\rLiveTousuData\u0012\u000f\n\u0007tousuId\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t\u0012\u0010\n\bcategory\u0018\u0003 \u0001(\t\"H\n\tLiveTousu\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012\u001f\n\u0004data\u0018\u0002 \u0001(\u000b2\u0011.pb.LiveTousuDataB-\n\u0016com.govose.sxlogkit.pbB\u000eLiveTousuProtoZ\u0003/pbb\u0006proto3"}, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});
   private static final Descriptor internal_static_pb_LiveTousuData_descriptor = getDescriptor().getMessageTypes().get(0);
   private static final FieldAccessorTable internal_static_pb_LiveTousuData_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_LiveTousuData_descriptor, new String[]{"TousuId", "Reason", "Category"});
   private static final Descriptor internal_static_pb_LiveTousu_descriptor = getDescriptor().getMessageTypes().get(1);
   private static final FieldAccessorTable internal_static_pb_LiveTousu_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_LiveTousu_descriptor, new String[]{"Common", "Data"});

   static {
      CommonProto.getDescriptor();
   }

   private LiveTousuProto() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public interface LiveTousuOrBuilder extends MessageOrBuilder {
      boolean hasCommon();

      Common getCommon();

      CommonOrBuilder getCommonOrBuilder();

      boolean hasData();

      LiveTousuProto.LiveTousuData getData();

      LiveTousuProto.LiveTousuDataOrBuilder getDataOrBuilder();
   }

   public interface LiveTousuDataOrBuilder extends MessageOrBuilder {
      String getTousuId();

      ByteString getTousuIdBytes();

      String getReason();

      ByteString getReasonBytes();

      String getCategory();

      ByteString getCategoryBytes();
   }

   public static final class LiveTousuData extends GeneratedMessageV3 implements LiveTousuProto.LiveTousuDataOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int TOUSUID_FIELD_NUMBER = 1;
      private volatile Object tousuId_;
      public static final int REASON_FIELD_NUMBER = 2;
      private volatile Object reason_;
      public static final int CATEGORY_FIELD_NUMBER = 3;
      private volatile Object category_;
      private byte memoizedIsInitialized;
      private static final LiveTousuProto.LiveTousuData DEFAULT_INSTANCE = new LiveTousuProto.LiveTousuData();
      private static final Parser<LiveTousuProto.LiveTousuData> PARSER = new AbstractParser<LiveTousuProto.LiveTousuData>() {
         public LiveTousuProto.LiveTousuData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            LiveTousuProto.LiveTousuData.Builder builder = LiveTousuProto.LiveTousuData.newBuilder();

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

      private LiveTousuData(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.tousuId_ = "";
         this.reason_ = "";
         this.category_ = "";
      }

      private LiveTousuData() {
         this.memoizedIsInitialized = -1;
         this.tousuId_ = "";
         this.reason_ = "";
         this.category_ = "";
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new LiveTousuProto.LiveTousuData();
      }

      public static final Descriptor getDescriptor() {
         return LiveTousuProto.internal_static_pb_LiveTousuData_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return LiveTousuProto.internal_static_pb_LiveTousuData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveTousuProto.LiveTousuData.class, LiveTousuProto.LiveTousuData.Builder.class);
      }

      public String getTousuId() {
         Object ref = this.tousuId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.tousuId_ = s;
            return s;
         }
      }

      public ByteString getTousuIdBytes() {
         Object ref = this.tousuId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.tousuId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getReason() {
         Object ref = this.reason_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.reason_ = s;
            return s;
         }
      }

      public ByteString getReasonBytes() {
         Object ref = this.reason_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.reason_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getCategory() {
         Object ref = this.category_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.category_ = s;
            return s;
         }
      }

      public ByteString getCategoryBytes() {
         Object ref = this.category_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.category_ = b;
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
         if (!GeneratedMessageV3.isStringEmpty(this.tousuId_)) {
            GeneratedMessageV3.writeString(output, 1, this.tousuId_);
         }

         if (!GeneratedMessageV3.isStringEmpty(this.reason_)) {
            GeneratedMessageV3.writeString(output, 2, this.reason_);
         }

         if (!GeneratedMessageV3.isStringEmpty(this.category_)) {
            GeneratedMessageV3.writeString(output, 3, this.category_);
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.tousuId_)) {
               size += GeneratedMessageV3.computeStringSize(1, this.tousuId_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.reason_)) {
               size += GeneratedMessageV3.computeStringSize(2, this.reason_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.category_)) {
               size += GeneratedMessageV3.computeStringSize(3, this.category_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof LiveTousuProto.LiveTousuData)) {
            return super.equals(obj);
         } else {
            LiveTousuProto.LiveTousuData other = (LiveTousuProto.LiveTousuData)obj;
            if (!this.getTousuId().equals(other.getTousuId())) {
               return false;
            } else if (!this.getReason().equals(other.getReason())) {
               return false;
            } else if (!this.getCategory().equals(other.getCategory())) {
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
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTousuId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getReason().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getCategory().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static LiveTousuProto.LiveTousuData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousuData parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousuData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousuData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public LiveTousuProto.LiveTousuData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static LiveTousuProto.LiveTousuData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static LiveTousuProto.LiveTousuData.Builder newBuilder(LiveTousuProto.LiveTousuData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public LiveTousuProto.LiveTousuData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new LiveTousuProto.LiveTousuData.Builder() : (new LiveTousuProto.LiveTousuData.Builder()).mergeFrom(this);
      }

      protected LiveTousuProto.LiveTousuData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         LiveTousuProto.LiveTousuData.Builder builder = new LiveTousuProto.LiveTousuData.Builder(parent);
         return builder;
      }

      public static LiveTousuProto.LiveTousuData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<LiveTousuProto.LiveTousuData> parser() {
         return PARSER;
      }

      public Parser<LiveTousuProto.LiveTousuData> getParserForType() {
         return PARSER;
      }

      public LiveTousuProto.LiveTousuData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<LiveTousuProto.LiveTousuData.Builder> implements LiveTousuProto.LiveTousuDataOrBuilder {
         private int bitField0_;
         private Object tousuId_;
         private Object reason_;
         private Object category_;

         public static final Descriptor getDescriptor() {
            return LiveTousuProto.internal_static_pb_LiveTousuData_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveTousuProto.internal_static_pb_LiveTousuData_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveTousuProto.LiveTousuData.class, LiveTousuProto.LiveTousuData.Builder.class);
         }

         private Builder() {
            this.tousuId_ = "";
            this.reason_ = "";
            this.category_ = "";
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.tousuId_ = "";
            this.reason_ = "";
            this.category_ = "";
         }

         public LiveTousuProto.LiveTousuData.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.tousuId_ = "";
            this.reason_ = "";
            this.category_ = "";
            return this;
         }

         public Descriptor getDescriptorForType() {
            return LiveTousuProto.internal_static_pb_LiveTousuData_descriptor;
         }

         public LiveTousuProto.LiveTousuData getDefaultInstanceForType() {
            return LiveTousuProto.LiveTousuData.getDefaultInstance();
         }

         public LiveTousuProto.LiveTousuData build() {
            LiveTousuProto.LiveTousuData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public LiveTousuProto.LiveTousuData buildPartial() {
            LiveTousuProto.LiveTousuData result = new LiveTousuProto.LiveTousuData(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(LiveTousuProto.LiveTousuData result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
               result.tousuId_ = this.tousuId_;
            }

            if ((from_bitField0_ & 2) != 0) {
               result.reason_ = this.reason_;
            }

            if ((from_bitField0_ & 4) != 0) {
               result.category_ = this.category_;
            }

         }

         public LiveTousuProto.LiveTousuData.Builder clone() {
            return super.clone();
         }

         public LiveTousuProto.LiveTousuData.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public LiveTousuProto.LiveTousuData.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public LiveTousuProto.LiveTousuData.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public LiveTousuProto.LiveTousuData.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public LiveTousuProto.LiveTousuData.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public LiveTousuProto.LiveTousuData.Builder mergeFrom(Message other) {
            if (other instanceof LiveTousuProto.LiveTousuData) {
               return this.mergeFrom((LiveTousuProto.LiveTousuData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder mergeFrom(LiveTousuProto.LiveTousuData other) {
            if (other == LiveTousuProto.LiveTousuData.getDefaultInstance()) {
               return this;
            } else {
               if (!other.getTousuId().isEmpty()) {
                  this.tousuId_ = other.tousuId_;
                  this.bitField0_ |= 1;
                  this.onChanged();
               }

               if (!other.getReason().isEmpty()) {
                  this.reason_ = other.reason_;
                  this.bitField0_ |= 2;
                  this.onChanged();
               }

               if (!other.getCategory().isEmpty()) {
                  this.category_ = other.category_;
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

         public LiveTousuProto.LiveTousuData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            } else {
               boolean done = false;

               try {
                  while(!done) {
                     try {
                        int tag = input.readTag();
                        switch (tag) {
                           case 0:
                              done = true;
                              break;
                           case 10:
                              this.tousuId_ = input.readStringRequireUtf8();
                              this.bitField0_ |= 1;
                              break;
                           case 18:
                              this.reason_ = input.readStringRequireUtf8();
                              this.bitField0_ |= 2;
                              break;
                           case 26:
                              this.category_ = input.readStringRequireUtf8();
                              this.bitField0_ |= 4;
                              break;
                           default:
                              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                 done = true;
                              }
                        }
                     } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                     }
                  }
               } finally {
                  this.onChanged();
               }

               return this;
            }
         }

         public String getTousuId() {
            Object ref = this.tousuId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.tousuId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getTousuIdBytes() {
            Object ref = this.tousuId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.tousuId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder setTousuId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.tousuId_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder clearTousuId() {
            this.tousuId_ = LiveTousuProto.LiveTousuData.getDefaultInstance().getTousuId();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousuData.Builder setTousuIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.tousuId_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            }
         }

         public String getReason() {
            Object ref = this.reason_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.reason_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getReasonBytes() {
            Object ref = this.reason_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.reason_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder setReason(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.reason_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder clearReason() {
            this.reason_ = LiveTousuProto.LiveTousuData.getDefaultInstance().getReason();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousuData.Builder setReasonBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.reason_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            }
         }

         public String getCategory() {
            Object ref = this.category_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.category_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getCategoryBytes() {
            Object ref = this.category_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.category_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder setCategory(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.category_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            }
         }

         public LiveTousuProto.LiveTousuData.Builder clearCategory() {
            this.category_ = LiveTousuProto.LiveTousuData.getDefaultInstance().getCategory();
            this.bitField0_ &= -5;
            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousuData.Builder setCategoryBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.category_ = value;
               this.bitField0_ |= 4;
               this.onChanged();
               return this;
            }
         }

         public final LiveTousuProto.LiveTousuData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final LiveTousuProto.LiveTousuData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public static final class LiveTousu extends GeneratedMessageV3 implements LiveTousuProto.LiveTousuOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int COMMON_FIELD_NUMBER = 1;
      private Common common_;
      public static final int DATA_FIELD_NUMBER = 2;
      private LiveTousuProto.LiveTousuData data_;
      private byte memoizedIsInitialized;
      private static final LiveTousuProto.LiveTousu DEFAULT_INSTANCE = new LiveTousuProto.LiveTousu();
      private static final Parser<LiveTousuProto.LiveTousu> PARSER = new AbstractParser<LiveTousuProto.LiveTousu>() {
         public LiveTousuProto.LiveTousu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            LiveTousuProto.LiveTousu.Builder builder = LiveTousuProto.LiveTousu.newBuilder();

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

      private LiveTousu(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private LiveTousu() {
         this.memoizedIsInitialized = -1;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new LiveTousuProto.LiveTousu();
      }

      public static final Descriptor getDescriptor() {
         return LiveTousuProto.internal_static_pb_LiveTousu_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return LiveTousuProto.internal_static_pb_LiveTousu_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveTousuProto.LiveTousu.class, LiveTousuProto.LiveTousu.Builder.class);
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

      public LiveTousuProto.LiveTousuData getData() {
         return this.data_ == null ? LiveTousuProto.LiveTousuData.getDefaultInstance() : this.data_;
      }

      public LiveTousuProto.LiveTousuDataOrBuilder getDataOrBuilder() {
         return this.data_ == null ? LiveTousuProto.LiveTousuData.getDefaultInstance() : this.data_;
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
         } else if (!(obj instanceof LiveTousuProto.LiveTousu)) {
            return super.equals(obj);
         } else {
            LiveTousuProto.LiveTousu other = (LiveTousuProto.LiveTousu)obj;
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
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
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

      public static LiveTousuProto.LiveTousu parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousu parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousu parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousu parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousu parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static LiveTousuProto.LiveTousu parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousu parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousu parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousu parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousu parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static LiveTousuProto.LiveTousu parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static LiveTousuProto.LiveTousu parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public LiveTousuProto.LiveTousu.Builder newBuilderForType() {
         return newBuilder();
      }

      public static LiveTousuProto.LiveTousu.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static LiveTousuProto.LiveTousu.Builder newBuilder(LiveTousuProto.LiveTousu prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public LiveTousuProto.LiveTousu.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new LiveTousuProto.LiveTousu.Builder() : (new LiveTousuProto.LiveTousu.Builder()).mergeFrom(this);
      }

      protected LiveTousuProto.LiveTousu.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         LiveTousuProto.LiveTousu.Builder builder = new LiveTousuProto.LiveTousu.Builder(parent);
         return builder;
      }

      public static LiveTousuProto.LiveTousu getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<LiveTousuProto.LiveTousu> parser() {
         return PARSER;
      }

      public Parser<LiveTousuProto.LiveTousu> getParserForType() {
         return PARSER;
      }

      public LiveTousuProto.LiveTousu getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<LiveTousuProto.LiveTousu.Builder> implements LiveTousuProto.LiveTousuOrBuilder {
         private int bitField0_;
         private Common common_;
         private SingleFieldBuilderV3<Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, CommonOrBuilder> commonBuilder_;
         private LiveTousuProto.LiveTousuData data_;
         private SingleFieldBuilderV3<LiveTousuProto.LiveTousuData, LiveTousuProto.LiveTousuData.Builder, LiveTousuProto.LiveTousuDataOrBuilder> dataBuilder_;

         public static final Descriptor getDescriptor() {
            return LiveTousuProto.internal_static_pb_LiveTousu_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveTousuProto.internal_static_pb_LiveTousu_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveTousuProto.LiveTousu.class, LiveTousuProto.LiveTousu.Builder.class);
         }

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         public LiveTousuProto.LiveTousu.Builder clear() {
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

         public Descriptor getDescriptorForType() {
            return LiveTousuProto.internal_static_pb_LiveTousu_descriptor;
         }

         public LiveTousuProto.LiveTousu getDefaultInstanceForType() {
            return LiveTousuProto.LiveTousu.getDefaultInstance();
         }

         public LiveTousuProto.LiveTousu build() {
            LiveTousuProto.LiveTousu result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public LiveTousuProto.LiveTousu buildPartial() {
            LiveTousuProto.LiveTousu result = new LiveTousuProto.LiveTousu(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(LiveTousuProto.LiveTousu result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
               result.common_ = this.commonBuilder_ == null ? this.common_ : this.commonBuilder_.build();
            }

            if ((from_bitField0_ & 2) != 0) {
               result.data_ = this.dataBuilder_ == null ? this.data_ : this.dataBuilder_.build();
            }

         }

         public LiveTousuProto.LiveTousu.Builder clone() {
            return super.clone();
         }

         public LiveTousuProto.LiveTousu.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public LiveTousuProto.LiveTousu.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public LiveTousuProto.LiveTousu.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public LiveTousuProto.LiveTousu.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public LiveTousuProto.LiveTousu.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public LiveTousuProto.LiveTousu.Builder mergeFrom(Message other) {
            if (other instanceof LiveTousuProto.LiveTousu) {
               return this.mergeFrom((LiveTousuProto.LiveTousu)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public LiveTousuProto.LiveTousu.Builder mergeFrom(LiveTousuProto.LiveTousu other) {
            if (other == LiveTousuProto.LiveTousu.getDefaultInstance()) {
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

         public LiveTousuProto.LiveTousu.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
               throw new NullPointerException();
            } else {
               boolean done = false;

               try {
                  while(!done) {
                     try {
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
                              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                 done = true;
                              }
                        }
                     } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                     }
                  }
               } finally {
                  this.onChanged();
               }

               return this;
            }
         }

         public boolean hasCommon() {
            return (this.bitField0_ & 1) != 0;
         }

         public Common getCommon() {
            if (this.commonBuilder_ == null) {
               return this.common_ == null ? Common.getDefaultInstance() : this.common_;
            } else {
               return this.commonBuilder_.getMessage();
            }
         }

         public LiveTousuProto.LiveTousu.Builder setCommon(Common value) {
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

         public LiveTousuProto.LiveTousu.Builder setCommon(com.obvalio.sxlogkit.pb.CommonProto.Common.Builder builderForValue) {
            if (this.commonBuilder_ == null) {
               this.common_ = builderForValue.build();
            } else {
               this.commonBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousu.Builder mergeCommon(Common value) {
            if (this.commonBuilder_ == null) {
               if ((this.bitField0_ & 1) != 0 && this.common_ != null && this.common_ != Common.getDefaultInstance()) {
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

         public LiveTousuProto.LiveTousu.Builder clearCommon() {
            this.bitField0_ &= -2;
            this.common_ = null;
            if (this.commonBuilder_ != null) {
               this.commonBuilder_.dispose();
               this.commonBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public com.obvalio.sxlogkit.pb.CommonProto.Common.Builder getCommonBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (com.obvalio.sxlogkit.pb.CommonProto.Common.Builder)this.getCommonFieldBuilder().getBuilder();
         }

         public CommonOrBuilder getCommonOrBuilder() {
            if (this.commonBuilder_ != null) {
               return this.commonBuilder_.getMessageOrBuilder();
            } else {
               return this.common_ == null ? Common.getDefaultInstance() : this.common_;
            }
         }

         private SingleFieldBuilderV3<Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, CommonOrBuilder> getCommonFieldBuilder() {
            if (this.commonBuilder_ == null) {
               this.commonBuilder_ = new SingleFieldBuilderV3<>(this.getCommon(), this.getParentForChildren(), this.isClean());
               this.common_ = null;
            }

            return this.commonBuilder_;
         }

         public boolean hasData() {
            return (this.bitField0_ & 2) != 0;
         }

         public LiveTousuProto.LiveTousuData getData() {
            if (this.dataBuilder_ == null) {
               return this.data_ == null ? LiveTousuProto.LiveTousuData.getDefaultInstance() : this.data_;
            } else {
               return this.dataBuilder_.getMessage();
            }
         }

         public LiveTousuProto.LiveTousu.Builder setData(LiveTousuProto.LiveTousuData value) {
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

         public LiveTousuProto.LiveTousu.Builder setData(LiveTousuProto.LiveTousuData.Builder builderForValue) {
            if (this.dataBuilder_ == null) {
               this.data_ = builderForValue.build();
            } else {
               this.dataBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousu.Builder mergeData(LiveTousuProto.LiveTousuData value) {
            if (this.dataBuilder_ == null) {
               if ((this.bitField0_ & 2) != 0 && this.data_ != null && this.data_ != LiveTousuProto.LiveTousuData.getDefaultInstance()) {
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

         public LiveTousuProto.LiveTousu.Builder clearData() {
            this.bitField0_ &= -3;
            this.data_ = null;
            if (this.dataBuilder_ != null) {
               this.dataBuilder_.dispose();
               this.dataBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public LiveTousuProto.LiveTousuData.Builder getDataBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (LiveTousuProto.LiveTousuData.Builder)this.getDataFieldBuilder().getBuilder();
         }

         public LiveTousuProto.LiveTousuDataOrBuilder getDataOrBuilder() {
            if (this.dataBuilder_ != null) {
               return this.dataBuilder_.getMessageOrBuilder();
            } else {
               return this.data_ == null ? LiveTousuProto.LiveTousuData.getDefaultInstance() : this.data_;
            }
         }

         private SingleFieldBuilderV3<LiveTousuProto.LiveTousuData, LiveTousuProto.LiveTousuData.Builder, LiveTousuProto.LiveTousuDataOrBuilder> getDataFieldBuilder() {
            if (this.dataBuilder_ == null) {
               this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
               this.data_ = null;
            }

            return this.dataBuilder_;
         }

         public final LiveTousuProto.LiveTousu.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final LiveTousuProto.LiveTousu.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
