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

public final class SendInviteProto {
   private SendInviteProto() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_pb_SendInviteData_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_SendInviteData_fieldAccessorTable;
   private static final Descriptors.Descriptor internal_static_pb_SendInvite_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_SendInvite_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\u0010SendInvite.proto\u0012\u0002pb\u001a\fCommon.proto\"8\n\u000eSendInviteData\u0012\u0013\n\u000bshareMethod\u0018\u0001 \u0001(\t\u0012\u0011\n\tinvitorId\u0018\u0002 \u0001(\t\"J\n\nSendInvite\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012 \n\u0004data\u0018\u0002 \u0001(\u000b2\u0012.pb.SendInviteDataB.\n\u0016com.govose.sxlogkit.pbB\u000fSendInviteProtoZ\u0003/pbb\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});
      internal_static_pb_SendInviteData_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_pb_SendInviteData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_SendInviteData_descriptor, new String[]{"ShareMethod", "InvitorId"});
      internal_static_pb_SendInvite_descriptor = getDescriptor().getMessageTypes().get(1);
      internal_static_pb_SendInvite_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_SendInvite_descriptor, new String[]{"Common", "Data"});
      CommonProto.getDescriptor();
   }

   public interface SendInviteDataOrBuilder
      extends MessageOrBuilder {
      String getShareMethod();

      ByteString getShareMethodBytes();

      String getInvitorId();

      ByteString getInvitorIdBytes();
   }

   public static final class SendInviteData
      extends GeneratedMessageV3
      implements SendInviteDataOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int SHAREMETHOD_FIELD_NUMBER = 1;
      private volatile Object shareMethod_;
      public static final int INVITORID_FIELD_NUMBER = 2;
      private volatile Object invitorId_;
      private byte memoizedIsInitialized = -1;

      private SendInviteData(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.shareMethod_ = "";
         this.invitorId_ = "";
      }

      private SendInviteData() {
         this.shareMethod_ = "";
         this.invitorId_ = "";
      }

      @Override
      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SendInviteData();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SendInviteProto.internal_static_pb_SendInviteData_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SendInviteProto.internal_static_pb_SendInviteData_fieldAccessorTable.ensureFieldAccessorsInitialized(SendInviteData.class, Builder.class);
      }

      @Override
      public String getShareMethod() {
         Object ref = this.shareMethod_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.shareMethod_ = s;
            return s;
         }
      }

      @Override
      public ByteString getShareMethodBytes() {
         Object ref = this.shareMethod_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.shareMethod_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      @Override
      public String getInvitorId() {
         Object ref = this.invitorId_;
         if(ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.invitorId_ = s;
            return s;
         }
      }

      @Override
      public ByteString getInvitorIdBytes() {
         Object ref = this.invitorId_;
         if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.invitorId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(!GeneratedMessageV3.isStringEmpty(this.shareMethod_)) {
            GeneratedMessageV3.writeString(output, 1, this.shareMethod_);
         }

         if(!GeneratedMessageV3.isStringEmpty(this.invitorId_)) {
            GeneratedMessageV3.writeString(output, 2, this.invitorId_);
         }

         this.getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(!GeneratedMessageV3.isStringEmpty(this.shareMethod_)) {
               size += GeneratedMessageV3.computeStringSize(1, this.shareMethod_);
            }

            if(!GeneratedMessageV3.isStringEmpty(this.invitorId_)) {
               size += GeneratedMessageV3.computeStringSize(2, this.invitorId_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof SendInviteData)) {
            return super.equals(obj);
         } else {
            SendInviteData other = (SendInviteData)obj;
            return !this.getShareMethod().equals(other.getShareMethod())?false:(!this.getInvitorId().equals(other.getInvitorId())?false:this.getUnknownFields().equals(other.getUnknownFields()));
         }
      }

      @Override
      public int hashCode() {
         if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getShareMethod().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getInvitorId().hashCode();
            hash = hash * 29 + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SendInviteData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInviteData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInviteData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInviteData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInviteData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInviteData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInviteData parseFrom(InputStream input) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input));
      }

      public static SendInviteData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
      }

      public static SendInviteData parseDelimitedFrom(InputStream input) throws IOException {
         return (GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input));
      }

      public static SendInviteData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
      }

      public static SendInviteData parseFrom(CodedInputStream input) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input));
      }

      public static SendInviteData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
      }

      @Override
      public SendInviteData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SendInviteData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SendInviteData.Builder newBuilder(SendInviteData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public SendInviteData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new SendInviteData.Builder():(new SendInviteData.Builder()).mergeFrom(this);
      }

      @Override
      protected SendInviteData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SendInviteData.Builder builder = new SendInviteData.Builder(parent);
         return builder;
      }

      public static SendInviteData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SendInviteData> parser() {
         return PARSER;
      }

      @Override
      public Parser<SendInviteData> getParserForType() {
         return PARSER;
      }

      @Override
      public SendInviteData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      private static final SendInviteData DEFAULT_INSTANCE = new SendInviteData();
      private static final Parser<SendInviteData> PARSER = new AbstractParser<SendInviteData>() {
         public SendInviteData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = SendInviteData.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
         }
      };

      public static final class Builder
         extends GeneratedMessageV3.Builder<Builder>
         implements SendInviteDataOrBuilder {
         private int bitField0_;
         private Object shareMethod_ = "";
         private Object invitorId_ = "";

         public static final Descriptors.Descriptor getDescriptor() {
            return SendInviteProto.internal_static_pb_SendInviteData_descriptor;
         }

         @Override
         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SendInviteProto.internal_static_pb_SendInviteData_fieldAccessorTable.ensureFieldAccessorsInitialized(SendInviteData.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         @Override
         public SendInviteData.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.shareMethod_ = "";
            this.invitorId_ = "";
            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return SendInviteProto.internal_static_pb_SendInviteData_descriptor;
         }

         @Override
         public SendInviteData getDefaultInstanceForType() {
            return SendInviteData.getDefaultInstance();
         }

         @Override
         public SendInviteData build() {
            SendInviteData result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public SendInviteData buildPartial() {
            SendInviteData result = new SendInviteData(this);
            if(this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(SendInviteData result) {
            int from_bitField0_ = this.bitField0_;
            if((from_bitField0_ & 1) != 0) {
               result.shareMethod_ = this.shareMethod_;
            }

            if((from_bitField0_ & 2) != 0) {
               result.invitorId_ = this.invitorId_;
            }

         }

         @Override
         public SendInviteData.Builder clone() {
            return super.clone();
         }

         @Override
         public SendInviteData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         @Override
         public SendInviteData.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         @Override
         public SendInviteData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         @Override
         public SendInviteData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         @Override
         public SendInviteData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         @Override
         public SendInviteData.Builder mergeFrom(Message other) {
            if(other instanceof SendInviteData) {
               return this.mergeFrom((SendInviteData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SendInviteData.Builder mergeFrom(SendInviteData other) {
            if(other == SendInviteData.getDefaultInstance()) {
               return this;
            } else {
               if(!other.getShareMethod().isEmpty()) {
                  this.shareMethod_ = other.shareMethod_;
                  this.bitField0_ |= 1;
                  this.onChanged();
               }

               if(!other.getInvitorId().isEmpty()) {
                  this.invitorId_ = other.invitorId_;
                  this.bitField0_ |= 2;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.getUnknownFields());
               this.onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public SendInviteData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if(extensionRegistry == null) {
               throw new NullPointerException();
            } else {
               try {
                  boolean done = false;

                  while(!done) {
                     int tag = input.readTag();
                     switch(tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.shareMethod_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                        break;
                     case 18:
                        this.invitorId_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                        break;
                     default:
                        if(!super.parseUnknownField(input, extensionRegistry, tag)) {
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

         @Override
         public String getShareMethod() {
            Object ref = this.shareMethod_;
            if(!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.shareMethod_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         @Override
         public ByteString getShareMethodBytes() {
            Object ref = this.shareMethod_;
            if(ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.shareMethod_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public SendInviteData.Builder setShareMethod(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.shareMethod_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            }
         }

         public SendInviteData.Builder clearShareMethod() {
            this.shareMethod_ = SendInviteData.getDefaultInstance().getShareMethod();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         public SendInviteData.Builder setShareMethodBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               SendInviteData.checkByteStringIsUtf8(value);
               this.shareMethod_ = value;
               this.bitField0_ |= 1;
               this.onChanged();
               return this;
            }
         }

         @Override
         public String getInvitorId() {
            Object ref = this.invitorId_;
            if(!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               this.invitorId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         @Override
         public ByteString getInvitorIdBytes() {
            Object ref = this.invitorId_;
            if(ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.invitorId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public SendInviteData.Builder setInvitorId(String value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.invitorId_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            }
         }

         public SendInviteData.Builder clearInvitorId() {
            this.invitorId_ = SendInviteData.getDefaultInstance().getInvitorId();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public SendInviteData.Builder setInvitorIdBytes(ByteString value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               SendInviteData.checkByteStringIsUtf8(value);
               this.invitorId_ = value;
               this.bitField0_ |= 2;
               this.onChanged();
               return this;
            }
         }

         @Override
         public final SendInviteData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         @Override
         public final SendInviteData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface SendInviteOrBuilder
      extends MessageOrBuilder {
      boolean hasCommon();

      Common getCommon();

      CommonOrBuilder getCommonOrBuilder();

      boolean hasData();

      SendInviteProto.SendInviteData getData();

      SendInviteProto.SendInviteDataOrBuilder getDataOrBuilder();
   }

   public static final class SendInvite
      extends GeneratedMessageV3
      implements SendInviteOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int COMMON_FIELD_NUMBER = 1;
      private Common common_;
      public static final int DATA_FIELD_NUMBER = 2;
      private SendInviteProto.SendInviteData data_;
      private byte memoizedIsInitialized = -1;

      private SendInvite(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private SendInvite() {
      }

      @Override
      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SendInvite();
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return SendInviteProto.internal_static_pb_SendInvite_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return SendInviteProto.internal_static_pb_SendInvite_fieldAccessorTable.ensureFieldAccessorsInitialized(SendInvite.class, Builder.class);
      }

      @Override
      public boolean hasCommon() {
         return this.common_ != null;
      }

      @Override
      public Common getCommon() {
         return this.common_ == null?Common.getDefaultInstance():this.common_;
      }

      @Override
      public CommonOrBuilder getCommonOrBuilder() {
         return this.common_ == null?Common.getDefaultInstance():this.common_;
      }

      @Override
      public boolean hasData() {
         return this.data_ != null;
      }

      @Override
      public SendInviteProto.SendInviteData getData() {
         return this.data_ == null?SendInviteProto.SendInviteData.getDefaultInstance():this.data_;
      }

      @Override
      public SendInviteProto.SendInviteDataOrBuilder getDataOrBuilder() {
         return this.data_ == null?SendInviteProto.SendInviteData.getDefaultInstance():this.data_;
      }

      @Override
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized == 1) {
            return true;
         } else if(isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         if(this.common_ != null) {
            output.writeMessage(1, this.getCommon());
         }

         if(this.data_ != null) {
            output.writeMessage(2, this.getData());
         }

         this.getUnknownFields().writeTo(output);
      }

      @Override
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;
            if(this.common_ != null) {
               size += CodedOutputStream.computeMessageSize(1, this.getCommon());
            }

            if(this.data_ != null) {
               size += CodedOutputStream.computeMessageSize(2, this.getData());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      @Override
      public boolean equals(Object obj) {
         if(obj == this) {
            return true;
         } else if(!(obj instanceof SendInvite)) {
            return super.equals(obj);
         } else {
            SendInvite other = (SendInvite)obj;
            if(this.hasCommon() != other.hasCommon()) {
               return false;
            } else if(this.hasCommon() && !this.getCommon().equals(other.getCommon())) {
               return false;
            } else if(this.hasData() != other.hasData()) {
               return false;
            } else if(this.hasData() && !this.getData().equals(other.getData())) {
               return false;
            } else {
               return this.getUnknownFields().equals(other.getUnknownFields());
            }
         }
      }

      @Override
      public int hashCode() {
         if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if(this.hasCommon()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getCommon().hashCode();
            }

            if(this.hasData()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getData().hashCode();
            }

            hash = hash * 29 + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SendInvite parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInvite parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInvite parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInvite parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInvite parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data));
      }

      public static SendInvite parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PARSER.parseFrom(data, extensionRegistry));
      }

      public static SendInvite parseFrom(InputStream input) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input));
      }

      public static SendInvite parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
      }

      public static SendInvite parseDelimitedFrom(InputStream input) throws IOException {
         return (GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input));
      }

      public static SendInvite parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry));
      }

      public static SendInvite parseFrom(CodedInputStream input) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input));
      }

      public static SendInvite parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry));
      }

      @Override
      public SendInvite.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SendInvite.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SendInvite.Builder newBuilder(SendInvite prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public SendInvite.Builder toBuilder() {
         return this == DEFAULT_INSTANCE?new SendInvite.Builder():(new Builder()).mergeFrom(this);
      }

      @Override
      protected SendInvite.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new SendInvite.Builder(parent);
         return builder;
      }

      public static SendInvite getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SendInvite> parser() {
         return PARSER;
      }

      @Override
      public Parser<SendInvite> getParserForType() {
         return PARSER;
      }

      @Override
      public SendInvite getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      private static final SendInvite DEFAULT_INSTANCE = new SendInvite();
      private static final Parser<SendInvite> PARSER = new AbstractParser<SendInvite>() {
         public SendInvite parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            SendInvite.Builder builder = SendInvite.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
         }
      };

      public static final class Builder
         extends GeneratedMessageV3.Builder<SendInvite.Builder>
         implements SendInviteProto.SendInviteOrBuilder {
         private int bitField0_;
         private Common common_;
         private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder_;
         private SendInviteProto.SendInviteData data_;
         private SingleFieldBuilderV3<SendInviteProto.SendInviteData, SendInviteProto.SendInviteData.Builder, SendInviteProto.SendInviteDataOrBuilder> dataBuilder_;

         public static final Descriptors.Descriptor getDescriptor() {
            return SendInviteProto.internal_static_pb_SendInvite_descriptor;
         }

         @Override
         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SendInviteProto.internal_static_pb_SendInvite_fieldAccessorTable.ensureFieldAccessorsInitialized(SendInvite.class, Builder.class);
         }

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         @Override
         public SendInvite.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.common_ = null;
            if(this.commonBuilder_ != null) {
               this.commonBuilder_.dispose();
               this.commonBuilder_ = null;
            }

            this.data_ = null;
            if(this.dataBuilder_ != null) {
               this.dataBuilder_.dispose();
               this.dataBuilder_ = null;
            }

            return this;
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType() {
            return SendInviteProto.internal_static_pb_SendInvite_descriptor;
         }

         @Override
         public SendInvite getDefaultInstanceForType() {
            return SendInvite.getDefaultInstance();
         }

         @Override
         public SendInvite build() {
            SendInvite result = this.buildPartial();
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public SendInvite buildPartial() {
            SendInvite result = new SendInvite(this);
            if(this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(SendInvite result) {
            int from_bitField0_ = this.bitField0_;
            if((from_bitField0_ & 1) != 0) {
               result.common_ = this.commonBuilder_ == null?this.common_:this.commonBuilder_.build();
            }

            if((from_bitField0_ & 2) != 0) {
               result.data_ = this.dataBuilder_ == null?this.data_:this.dataBuilder_.build();
            }

         }

         @Override
         public SendInvite.Builder clone() {
            return super.clone();
         }

         @Override
         public SendInvite.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         @Override
         public SendInvite.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         @Override
         public SendInvite.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         @Override
         public SendInvite.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         @Override
         public SendInvite.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         @Override
         public SendInvite.Builder mergeFrom(Message other) {
            if(other instanceof SendInvite) {
               return this.mergeFrom((SendInvite)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SendInvite.Builder mergeFrom(SendInvite other) {
            if(other == SendInvite.getDefaultInstance()) {
               return this;
            } else {
               if(other.hasCommon()) {
                  this.mergeCommon(other.getCommon());
               }

               if(other.hasData()) {
                  this.mergeData(other.getData());
               }

               this.mergeUnknownFields(other.getUnknownFields());
               this.onChanged();
               return this;
            }
         }

         @Override
         public final boolean isInitialized() {
            return true;
         }

         @Override
         public SendInvite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if(extensionRegistry == null) {
               throw new NullPointerException();
            } else {
               try {
                  boolean done = false;

                  while(!done) {
                     int tag = input.readTag();
                     switch(tag) {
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
                        if(!super.parseUnknownField(input, extensionRegistry, tag)) {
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

         @Override
         public boolean hasCommon() {
            return (this.bitField0_ & 1) != 0;
         }

         @Override
         public Common getCommon() {
            if(this.commonBuilder_ == null) {
               return this.common_ == null?Common.getDefaultInstance():this.common_;
            } else {
               return this.commonBuilder_.getMessage();
            }
         }

         public SendInvite.Builder setCommon(Common value) {
            if(this.commonBuilder_ == null) {
               if(value == null) {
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

         public SendInvite.Builder setCommon(Common.Builder builderForValue) {
            if(this.commonBuilder_ == null) {
               this.common_ = builderForValue.build();
            } else {
               this.commonBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public SendInvite.Builder mergeCommon(Common value) {
            if(this.commonBuilder_ == null) {
               if((this.bitField0_ & 1) != 0 && this.common_ != null && this.common_ != Common.getDefaultInstance()) {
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

         public SendInvite.Builder clearCommon() {
            this.bitField0_ &= -2;
            this.common_ = null;
            if(this.commonBuilder_ != null) {
               this.commonBuilder_.dispose();
               this.commonBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public Common.Builder getCommonBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return this.getCommonFieldBuilder().getBuilder();
         }

         @Override
         public CommonOrBuilder getCommonOrBuilder() {
            if(this.commonBuilder_ != null) {
               return (CommonOrBuilder)this.commonBuilder_.getMessageOrBuilder();
            } else {
               return this.common_ == null?Common.getDefaultInstance():this.common_;
            }
         }

         private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> getCommonFieldBuilder() {
            if(this.commonBuilder_ == null) {
               this.commonBuilder_ = new SingleFieldBuilderV3<>(this.getCommon(), this.getParentForChildren(), this.isClean());
               this.common_ = null;
            }

            return this.commonBuilder_;
         }

         @Override
         public boolean hasData() {
            return (this.bitField0_ & 2) != 0;
         }

         @Override
         public SendInviteProto.SendInviteData getData() {
            if(this.dataBuilder_ == null) {
               return this.data_ == null?SendInviteProto.SendInviteData.getDefaultInstance():this.data_;
            } else {
               return this.dataBuilder_.getMessage();
            }
         }

         public SendInvite.Builder setData(SendInviteProto.SendInviteData value) {
            if(this.dataBuilder_ == null) {
               if(value == null) {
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

         public SendInvite.Builder setData(SendInviteProto.SendInviteData.Builder builderForValue) {
            if(this.dataBuilder_ == null) {
               this.data_ = builderForValue.build();
            } else {
               this.dataBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public SendInvite.Builder mergeData(SendInviteProto.SendInviteData value) {
            if(this.dataBuilder_ == null) {
               if((this.bitField0_ & 2) != 0 && this.data_ != null && this.data_ != SendInviteProto.SendInviteData.getDefaultInstance()) {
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

         public SendInvite.Builder clearData() {
            this.bitField0_ &= -3;
            this.data_ = null;
            if(this.dataBuilder_ != null) {
               this.dataBuilder_.dispose();
               this.dataBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public SendInviteProto.SendInviteData.Builder getDataBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return this.getDataFieldBuilder().getBuilder();
         }

         @Override
         public SendInviteProto.SendInviteDataOrBuilder getDataOrBuilder() {
            if(this.dataBuilder_ != null) {
               return (SendInviteProto.SendInviteDataOrBuilder)this.dataBuilder_.getMessageOrBuilder();
            } else {
               return this.data_ == null?SendInviteProto.SendInviteData.getDefaultInstance():this.data_;
            }
         }

         private SingleFieldBuilderV3<SendInviteProto.SendInviteData, SendInviteProto.SendInviteData.Builder, SendInviteProto.SendInviteDataOrBuilder> getDataFieldBuilder() {
            if(this.dataBuilder_ == null) {
               this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
               this.data_ = null;
            }

            return this.dataBuilder_;
         }

         @Override
         public final SendInvite.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         @Override
         public final SendInvite.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
