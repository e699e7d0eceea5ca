package com.obvalio.sxlogkit.pb;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import com.obvalio.sxlogkit.pb.CommonProto.Common;
import com.obvalio.sxlogkit.pb.DiscountsProto.Discounts;
import com.obvalio.sxlogkit.pb.DiscountsProto.DiscountsOrBuilder;
import com.obvalio.sxlogkit.pb.GoodsProto.Goods;
import com.obvalio.sxlogkit.pb.GoodsProto.GoodsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettlementProto {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptor internal_static_pb_SettlementData_descriptor;
   private static final FieldAccessorTable internal_static_pb_SettlementData_fieldAccessorTable;
   private static final Descriptor internal_static_pb_Settlement_descriptor;
   private static final FieldAccessorTable internal_static_pb_Settlement_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\u0010Settlement.proto\u0012\u0002pb\u001a\fCommon.proto\u001a\u000bGoods.proto\u001a\u000fDiscounts.proto\"\u00a8\u0001\n\u000eSettlementData\u0012\u0018\n\u0005goods\u0018\u0001 \u0003(\u000b2\t.pb.Goods\u0012 \n\tdiscounts\u0018\u0002 \u0003(\u000b2\r.pb.Discounts\u0012\u001c\n\u0014totalSettlementPrice\u0018\u0003 \u0001(\u0001\u0012\u0014\n\ffreightPrice\u0018\u0004 \u0001(\u0001\u0012\u0015\n\rpaymentMethod\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007address\u0018\u0006 \u0001(\t\"J\n\nSettlement\u0012\u001a\n\u0006common\u0018\u0001 \u0001(\u000b2\n.pb.Common\u0012 \n\u0004data\u0018\u0002 \u0001(\u000b2\u0012.pb.SettlementDataB.\n\u0016com.govose.sxlogkit.pbB\u000fSettlementProtoZ\u0003/pbb\u0006proto3"};
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[]{CommonProto.getDescriptor(), GoodsProto.getDescriptor(), DiscountsProto.getDescriptor()});
      internal_static_pb_SettlementData_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_pb_SettlementData_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_SettlementData_descriptor,
            new String[]{"Goods", "Discounts", "TotalSettlementPrice", "FreightPrice", "PaymentMethod", "Address"});
      internal_static_pb_Settlement_descriptor = getDescriptor().getMessageTypes().get(1);
      internal_static_pb_Settlement_fieldAccessorTable = new FieldAccessorTable(internal_static_pb_Settlement_descriptor,
            new String[]{"Common", "Data"});
      CommonProto.getDescriptor();
      GoodsProto.getDescriptor();
      DiscountsProto.getDescriptor();
   }

   private SettlementProto() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static interface SettlementDataOrBuilder extends MessageOrBuilder {
      List<Goods> getGoodsList();

      Goods getGoods(int index);

      int getGoodsCount();

      List<? extends GoodsOrBuilder> getGoodsOrBuilderList();

      GoodsOrBuilder getGoodsOrBuilder(int index);

      List<Discounts> getDiscountsList();

      Discounts getDiscounts(int index);

      int getDiscountsCount();

      List<? extends DiscountsOrBuilder> getDiscountsOrBuilderList();

      DiscountsOrBuilder getDiscountsOrBuilder(int index);

      double getTotalSettlementPrice();

      double getFreightPrice();

      String getPaymentMethod();

      ByteString getPaymentMethodBytes();

      String getAddress();

      ByteString getAddressBytes();
   }

   public static final class SettlementData extends GeneratedMessageV3 implements SettlementProto.SettlementDataOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int GOODS_FIELD_NUMBER = 1;
      private List<Goods> goods_;
      public static final int DISCOUNTS_FIELD_NUMBER = 2;
      private List<Discounts> discounts_;
      public static final int TOTALSETTLEMENTPRICE_FIELD_NUMBER = 3;
      private double totalSettlementPrice_;
      public static final int FREIGHTPRICE_FIELD_NUMBER = 4;
      private double freightPrice_;
      public static final int PAYMENTMETHOD_FIELD_NUMBER = 5;
      private volatile Object paymentMethod_;
      public static final int ADDRESS_FIELD_NUMBER = 6;
      private volatile Object address_;
      private byte memoizedIsInitialized;
      private static final SettlementProto.SettlementData DEFAULT_INSTANCE = new SettlementProto.SettlementData();
      private static final Parser<SettlementProto.SettlementData> PARSER = new AbstractParser<SettlementProto.SettlementData>() {
         public SettlementProto.SettlementData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            SettlementProto.SettlementData.Builder builder = SettlementProto.SettlementData.newBuilder();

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

      private SettlementData(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.totalSettlementPrice_ = 0.0D;
         this.freightPrice_ = 0.0D;
         this.paymentMethod_ = "";
         this.address_ = "";
         this.memoizedIsInitialized = -1;
      }

      private SettlementData() {
         this.totalSettlementPrice_ = 0.0D;
         this.freightPrice_ = 0.0D;
         this.paymentMethod_ = "";
         this.address_ = "";
         this.memoizedIsInitialized = -1;
         this.goods_ = Collections.emptyList();
         this.discounts_ = Collections.emptyList();
         this.paymentMethod_ = "";
         this.address_ = "";
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SettlementProto.SettlementData();
      }

      public static final Descriptor getDescriptor() {
         return SettlementProto.internal_static_pb_SettlementData_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return SettlementProto.internal_static_pb_SettlementData_fieldAccessorTable.ensureFieldAccessorsInitialized(SettlementProto.SettlementData.class, SettlementProto.SettlementData.Builder.class);
      }

      public List<Goods> getGoodsList() {
         return this.goods_;
      }

      public List<? extends GoodsOrBuilder> getGoodsOrBuilderList() {
         return this.goods_;
      }

      public int getGoodsCount() {
         return this.goods_.size();
      }

      public Goods getGoods(int index) {
         return this.goods_.get(index);
      }

      public GoodsOrBuilder getGoodsOrBuilder(int index) {
         return this.goods_.get(index);
      }

      public List<Discounts> getDiscountsList() {
         return this.discounts_;
      }

      public List<? extends DiscountsOrBuilder> getDiscountsOrBuilderList() {
         return this.discounts_;
      }

      public int getDiscountsCount() {
         return this.discounts_.size();
      }

      public Discounts getDiscounts(int index) {
         return this.discounts_.get(index);
      }

      public DiscountsOrBuilder getDiscountsOrBuilder(int index) {
         return this.discounts_.get(index);
      }

      public double getTotalSettlementPrice() {
         return this.totalSettlementPrice_;
      }

      public double getFreightPrice() {
         return this.freightPrice_;
      }

      public String getPaymentMethod() {
         Object ref = this.paymentMethod_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.paymentMethod_ = s;
            return s;
         }
      }

      public ByteString getPaymentMethodBytes() {
         Object ref = this.paymentMethod_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.paymentMethod_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public String getAddress() {
         Object ref = this.address_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.address_ = s;
            return s;
         }
      }

      public ByteString getAddressBytes() {
         Object ref = this.address_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.address_ = b;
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
         for(int i = 0; i < this.goods_.size(); ++i) {
            output.writeMessage(1, this.goods_.get(i));
         }

         for(int i = 0; i < this.discounts_.size(); ++i) {
            output.writeMessage(2, this.discounts_.get(i));
         }

         if (Double.doubleToRawLongBits(this.totalSettlementPrice_) != 0L) {
            output.writeDouble(3, this.totalSettlementPrice_);
         }

         if (Double.doubleToRawLongBits(this.freightPrice_) != 0L) {
            output.writeDouble(4, this.freightPrice_);
         }

         if (!isStringEmpty(this.paymentMethod_)) {
            GeneratedMessageV3.writeString(output, 5, this.paymentMethod_);
         }

         if (!isStringEmpty(this.address_)) {
            GeneratedMessageV3.writeString(output, 6, this.address_);
         }

         this.getUnknownFields().writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.goods_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(1, this.goods_.get(i));
            }

            for(int i = 0; i < this.discounts_.size(); ++i) {
               size += CodedOutputStream.computeMessageSize(2, this.discounts_.get(i));
            }

            if (Double.doubleToRawLongBits(this.totalSettlementPrice_) != 0L) {
               size += CodedOutputStream.computeDoubleSize(3, this.totalSettlementPrice_);
            }

            if (Double.doubleToRawLongBits(this.freightPrice_) != 0L) {
               size += CodedOutputStream.computeDoubleSize(4, this.freightPrice_);
            }

            if (!isStringEmpty(this.paymentMethod_)) {
               size += GeneratedMessageV3.computeStringSize(5, this.paymentMethod_);
            }

            if (!isStringEmpty(this.address_)) {
               size += GeneratedMessageV3.computeStringSize(6, this.address_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof SettlementProto.SettlementData)) {
            return super.equals(obj);
         } else {
            SettlementProto.SettlementData other = (SettlementProto.SettlementData)obj;
            if (!this.getGoodsList().equals(other.getGoodsList())) {
               return false;
            } else if (!this.getDiscountsList().equals(other.getDiscountsList())) {
               return false;
            } else if (Double.doubleToLongBits(this.getTotalSettlementPrice()) != Double.doubleToLongBits(other.getTotalSettlementPrice())) {
               return false;
            } else if (Double.doubleToLongBits(this.getFreightPrice()) != Double.doubleToLongBits(other.getFreightPrice())) {
               return false;
            } else if (!this.getPaymentMethod().equals(other.getPaymentMethod())) {
               return false;
            } else if (!this.getAddress().equals(other.getAddress())) {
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
            if (this.getGoodsCount() > 0) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getGoodsList().hashCode();
            }

            if (this.getDiscountsCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getDiscountsList().hashCode();
            }

            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getTotalSettlementPrice()));
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(this.getFreightPrice()));
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getPaymentMethod().hashCode();
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getAddress().hashCode();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static SettlementProto.SettlementData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.SettlementData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.SettlementData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.SettlementData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.SettlementData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.SettlementData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.SettlementData parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SettlementProto.SettlementData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static SettlementProto.SettlementData parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static SettlementProto.SettlementData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static SettlementProto.SettlementData parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SettlementProto.SettlementData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public SettlementProto.SettlementData.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SettlementProto.SettlementData.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SettlementProto.SettlementData.Builder newBuilder(SettlementProto.SettlementData prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public SettlementProto.SettlementData.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SettlementProto.SettlementData.Builder() : (new SettlementProto.SettlementData.Builder()).mergeFrom(this);
      }

      protected SettlementProto.SettlementData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SettlementProto.SettlementData.Builder builder = new SettlementProto.SettlementData.Builder(parent);
         return builder;
      }

      public static SettlementProto.SettlementData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SettlementProto.SettlementData> parser() {
         return PARSER;
      }

      public Parser<SettlementProto.SettlementData> getParserForType() {
         return PARSER;
      }

      public SettlementProto.SettlementData getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SettlementProto.SettlementData.Builder> implements SettlementProto.SettlementDataOrBuilder {
         private int bitField0_;
         private List<Goods> goods_;
         private RepeatedFieldBuilderV3<Goods, GoodsProto.Goods.Builder, GoodsOrBuilder> goodsBuilder_;
         private List<Discounts> discounts_;
         private RepeatedFieldBuilderV3<Discounts, Discounts.Builder, DiscountsOrBuilder> discountsBuilder_;
         private double totalSettlementPrice_;
         private double freightPrice_;
         private Object paymentMethod_;
         private Object address_;

         public static final Descriptor getDescriptor() {
            return SettlementProto.internal_static_pb_SettlementData_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SettlementProto.internal_static_pb_SettlementData_fieldAccessorTable.ensureFieldAccessorsInitialized(SettlementProto.SettlementData.class, SettlementProto.SettlementData.Builder.class);
         }

         private Builder() {
            this.goods_ = Collections.emptyList();
            this.discounts_ = Collections.emptyList();
            this.paymentMethod_ = "";
            this.address_ = "";
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.goods_ = Collections.emptyList();
            this.discounts_ = Collections.emptyList();
            this.paymentMethod_ = "";
            this.address_ = "";
         }

         public SettlementProto.SettlementData.Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            if (this.goodsBuilder_ == null) {
               this.goods_ = Collections.emptyList();
            } else {
               this.goods_ = null;
               this.goodsBuilder_.clear();
            }

            this.bitField0_ &= -2;
            if (this.discountsBuilder_ == null) {
               this.discounts_ = Collections.emptyList();
            } else {
               this.discounts_ = null;
               this.discountsBuilder_.clear();
            }

            this.bitField0_ &= -3;
            this.totalSettlementPrice_ = 0.0D;
            this.freightPrice_ = 0.0D;
            this.paymentMethod_ = "";
            this.address_ = "";
            return this;
         }

         public Descriptor getDescriptorForType() {
            return SettlementProto.internal_static_pb_SettlementData_descriptor;
         }

         public SettlementProto.SettlementData getDefaultInstanceForType() {
            return SettlementProto.SettlementData.getDefaultInstance();
         }

         public SettlementProto.SettlementData build() {
            SettlementProto.SettlementData result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SettlementProto.SettlementData buildPartial() {
            SettlementProto.SettlementData result = new SettlementProto.SettlementData(this);
            this.buildPartialRepeatedFields(result);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartialRepeatedFields(SettlementProto.SettlementData result) {
            if (this.goodsBuilder_ == null) {
               if ((this.bitField0_ & 1) != 0) {
                  this.goods_ = Collections.unmodifiableList(this.goods_);
                  this.bitField0_ &= -2;
               }

               result.goods_ = this.goods_;
            } else {
               result.goods_ = this.goodsBuilder_.build();
            }

            if (this.discountsBuilder_ == null) {
               if ((this.bitField0_ & 2) != 0) {
                  this.discounts_ = Collections.unmodifiableList(this.discounts_);
                  this.bitField0_ &= -3;
               }

               result.discounts_ = this.discounts_;
            } else {
               result.discounts_ = this.discountsBuilder_.build();
            }

         }

         private void buildPartial0(SettlementProto.SettlementData result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 4) != 0) {
               result.totalSettlementPrice_ = this.totalSettlementPrice_;
            }

            if ((from_bitField0_ & 8) != 0) {
               result.freightPrice_ = this.freightPrice_;
            }

            if ((from_bitField0_ & 16) != 0) {
               result.paymentMethod_ = this.paymentMethod_;
            }

            if ((from_bitField0_ & 32) != 0) {
               result.address_ = this.address_;
            }

         }

         public SettlementProto.SettlementData.Builder clone() {
            return super.clone();
         }

         public SettlementProto.SettlementData.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public SettlementProto.SettlementData.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public SettlementProto.SettlementData.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public SettlementProto.SettlementData.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public SettlementProto.SettlementData.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public SettlementProto.SettlementData.Builder mergeFrom(Message other) {
            if (other instanceof SettlementProto.SettlementData) {
               return this.mergeFrom((SettlementProto.SettlementData)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SettlementProto.SettlementData.Builder mergeFrom(SettlementProto.SettlementData other) {
            if (other == SettlementProto.SettlementData.getDefaultInstance()) {
               return this;
            } else {
               if (this.goodsBuilder_ == null) {
                  if (!other.goods_.isEmpty()) {
                     if (this.goods_.isEmpty()) {
                        this.goods_ = other.goods_;
                        this.bitField0_ &= -2;
                     } else {
                        this.ensureGoodsIsMutable();
                        this.goods_.addAll(other.goods_);
                     }

                     this.onChanged();
                  }
               } else if (!other.goods_.isEmpty()) {
                  if (this.goodsBuilder_.isEmpty()) {
                     this.goodsBuilder_.dispose();
                     this.goodsBuilder_ = null;
                     this.goods_ = other.goods_;
                     this.bitField0_ &= -2;
                     this.goodsBuilder_ = SettlementProto.SettlementData.alwaysUseFieldBuilders ? this.getGoodsFieldBuilder() : null;
                  } else {
                     this.goodsBuilder_.addAllMessages(other.goods_);
                  }
               }

               if (this.discountsBuilder_ == null) {
                  if (!other.discounts_.isEmpty()) {
                     if (this.discounts_.isEmpty()) {
                        this.discounts_ = other.discounts_;
                        this.bitField0_ &= -3;
                     } else {
                        this.ensureDiscountsIsMutable();
                        this.discounts_.addAll(other.discounts_);
                     }

                     this.onChanged();
                  }
               } else if (!other.discounts_.isEmpty()) {
                  if (this.discountsBuilder_.isEmpty()) {
                     this.discountsBuilder_.dispose();
                     this.discountsBuilder_ = null;
                     this.discounts_ = other.discounts_;
                     this.bitField0_ &= -3;
                     this.discountsBuilder_ = SettlementProto.SettlementData.alwaysUseFieldBuilders ? this.getDiscountsFieldBuilder() : null;
                  } else {
                     this.discountsBuilder_.addAllMessages(other.discounts_);
                  }
               }

               if (other.getTotalSettlementPrice() != 0.0D) {
                  this.setTotalSettlementPrice(other.getTotalSettlementPrice());
               }

               if (other.getFreightPrice() != 0.0D) {
                  this.setFreightPrice(other.getFreightPrice());
               }

               if (!other.getPaymentMethod().isEmpty()) {
                  this.paymentMethod_ = other.paymentMethod_;
                  this.bitField0_ |= 16;
                  this.onChanged();
               }

               if (!other.getAddress().isEmpty()) {
                  this.address_ = other.address_;
                  this.bitField0_ |= 32;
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

         public SettlementProto.SettlementData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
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
                        Goods goods = input.readMessage(Goods.parser(), extensionRegistry);
                        if (this.goodsBuilder_ == null) {
                           this.ensureGoodsIsMutable();
                           this.goods_.add(goods);
                        } else {
                           this.goodsBuilder_.addMessage(goods);
                        }
                        break;
                     case 18:
                        Discounts discounts = input.readMessage(Discounts.parser(), extensionRegistry);
                        if (this.discountsBuilder_ == null) {
                           this.ensureDiscountsIsMutable();
                           this.discounts_.add(discounts);
                        } else {
                           this.discountsBuilder_.addMessage(discounts);
                        }
                        break;
                     case 25:
                        this.totalSettlementPrice_ = input.readDouble();
                        this.bitField0_ |= 4;
                        break;
                     case 33:
                        this.freightPrice_ = input.readDouble();
                        this.bitField0_ |= 8;
                        break;
                     case 42:
                        this.paymentMethod_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 16;
                        break;
                     case 50:
                        this.address_ = input.readStringRequireUtf8();
                        this.bitField0_ |= 32;
                        break;
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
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

         private void ensureGoodsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
               this.goods_ = new ArrayList<>(this.goods_);
               this.bitField0_ |= 1;
            }

         }

         public List<Goods> getGoodsList() {
            return this.goodsBuilder_ == null ? Collections.unmodifiableList(this.goods_) : this.goodsBuilder_.getMessageList();
         }

         public int getGoodsCount() {
            return this.goodsBuilder_ == null ? this.goods_.size() : this.goodsBuilder_.getCount();
         }

         public Goods getGoods(int index) {
            return this.goodsBuilder_ == null ? this.goods_.get(index) : this.goodsBuilder_.getMessage(index);
         }

         public SettlementProto.SettlementData.Builder setGoods(int index, Goods value) {
            if (this.goodsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGoodsIsMutable();
               this.goods_.set(index, value);
               this.onChanged();
            } else {
               this.goodsBuilder_.setMessage(index, value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder setGoods(int index, com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder builderForValue) {
            if (this.goodsBuilder_ == null) {
               this.ensureGoodsIsMutable();
               this.goods_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.goodsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addGoods(Goods value) {
            if (this.goodsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGoodsIsMutable();
               this.goods_.add(value);
               this.onChanged();
            } else {
               this.goodsBuilder_.addMessage(value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addGoods(int index, Goods value) {
            if (this.goodsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureGoodsIsMutable();
               this.goods_.add(index, value);
               this.onChanged();
            } else {
               this.goodsBuilder_.addMessage(index, value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addGoods(com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder builderForValue) {
            if (this.goodsBuilder_ == null) {
               this.ensureGoodsIsMutable();
               this.goods_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.goodsBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addGoods(int index, com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder builderForValue) {
            if (this.goodsBuilder_ == null) {
               this.ensureGoodsIsMutable();
               this.goods_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.goodsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addAllGoods(Iterable<? extends Goods> values) {
            if (this.goodsBuilder_ == null) {
               this.ensureGoodsIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.goods_);
               this.onChanged();
            } else {
               this.goodsBuilder_.addAllMessages(values);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder clearGoods() {
            if (this.goodsBuilder_ == null) {
               this.goods_ = Collections.emptyList();
               this.bitField0_ &= -2;
               this.onChanged();
            } else {
               this.goodsBuilder_.clear();
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder removeGoods(int index) {
            if (this.goodsBuilder_ == null) {
               this.ensureGoodsIsMutable();
               this.goods_.remove(index);
               this.onChanged();
            } else {
               this.goodsBuilder_.remove(index);
            }

            return this;
         }

         public com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder getGoodsBuilder(int index) {
            return (com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder)this.getGoodsFieldBuilder().getBuilder(index);
         }

         public GoodsOrBuilder getGoodsOrBuilder(int index) {
            return this.goodsBuilder_ == null ? this.goods_.get(index) : this.goodsBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends GoodsOrBuilder> getGoodsOrBuilderList() {
            return this.goodsBuilder_ != null ? this.goodsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.goods_);
         }

         public com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder addGoodsBuilder() {
            return (com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder)this.getGoodsFieldBuilder().addBuilder(com.obvalio.sxlogkit.pb.GoodsProto.Goods.getDefaultInstance());
         }

         public com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder addGoodsBuilder(int index) {
            return (com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder)this.getGoodsFieldBuilder().addBuilder(index, com.obvalio.sxlogkit.pb.GoodsProto.Goods.getDefaultInstance());
         }

         public List<com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder> getGoodsBuilderList() {
            return this.getGoodsFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<Goods, com.obvalio.sxlogkit.pb.GoodsProto.Goods.Builder, GoodsOrBuilder> getGoodsFieldBuilder() {
            if (this.goodsBuilder_ == null) {
               this.goodsBuilder_ = new RepeatedFieldBuilderV3<>(this.goods_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
               this.goods_ = null;
            }

            return this.goodsBuilder_;
         }

         private void ensureDiscountsIsMutable() {
            if ((this.bitField0_ & 2) == 0) {
               this.discounts_ = new ArrayList<>(this.discounts_);
               this.bitField0_ |= 2;
            }

         }

         public List<Discounts> getDiscountsList() {
            return this.discountsBuilder_ == null ? Collections.unmodifiableList(this.discounts_) : this.discountsBuilder_.getMessageList();
         }

         public int getDiscountsCount() {
            return this.discountsBuilder_ == null ? this.discounts_.size() : this.discountsBuilder_.getCount();
         }

         public Discounts getDiscounts(int index) {
            return this.discountsBuilder_ == null ? this.discounts_.get(index) : this.discountsBuilder_.getMessage(index);
         }

         public SettlementProto.SettlementData.Builder setDiscounts(int index, Discounts value) {
            if (this.discountsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDiscountsIsMutable();
               this.discounts_.set(index, value);
               this.onChanged();
            } else {
               this.discountsBuilder_.setMessage(index, value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder setDiscounts(int index, com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder builderForValue) {
            if (this.discountsBuilder_ == null) {
               this.ensureDiscountsIsMutable();
               this.discounts_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.discountsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addDiscounts(Discounts value) {
            if (this.discountsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDiscountsIsMutable();
               this.discounts_.add(value);
               this.onChanged();
            } else {
               this.discountsBuilder_.addMessage(value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addDiscounts(int index, Discounts value) {
            if (this.discountsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureDiscountsIsMutable();
               this.discounts_.add(index, value);
               this.onChanged();
            } else {
               this.discountsBuilder_.addMessage(index, value);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addDiscounts(com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder builderForValue) {
            if (this.discountsBuilder_ == null) {
               this.ensureDiscountsIsMutable();
               this.discounts_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.discountsBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addDiscounts(int index, com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder builderForValue) {
            if (this.discountsBuilder_ == null) {
               this.ensureDiscountsIsMutable();
               this.discounts_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.discountsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder addAllDiscounts(Iterable<? extends Discounts> values) {
            if (this.discountsBuilder_ == null) {
               this.ensureDiscountsIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.discounts_);
               this.onChanged();
            } else {
               this.discountsBuilder_.addAllMessages(values);
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder clearDiscounts() {
            if (this.discountsBuilder_ == null) {
               this.discounts_ = Collections.emptyList();
               this.bitField0_ &= -3;
               this.onChanged();
            } else {
               this.discountsBuilder_.clear();
            }

            return this;
         }

         public SettlementProto.SettlementData.Builder removeDiscounts(int index) {
            if (this.discountsBuilder_ == null) {
               this.ensureDiscountsIsMutable();
               this.discounts_.remove(index);
               this.onChanged();
            } else {
               this.discountsBuilder_.remove(index);
            }

            return this;
         }

         public com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder getDiscountsBuilder(int index) {
            return (com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder)this.getDiscountsFieldBuilder().getBuilder(index);
         }

         public DiscountsOrBuilder getDiscountsOrBuilder(int index) {
            return this.discountsBuilder_ == null ? this.discounts_.get(index) : this.discountsBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends DiscountsOrBuilder> getDiscountsOrBuilderList() {
            return this.discountsBuilder_ != null ? this.discountsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.discounts_);
         }

         public com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder addDiscountsBuilder() {
            return (com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder)this.getDiscountsFieldBuilder().addBuilder(com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.getDefaultInstance());
         }

         public com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder addDiscountsBuilder(int index) {
            return (com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder)this.getDiscountsFieldBuilder().addBuilder(index, com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.getDefaultInstance());
         }

         public List<com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder> getDiscountsBuilderList() {
            return this.getDiscountsFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<Discounts, com.obvalio.sxlogkit.pb.DiscountsProto.Discounts.Builder, DiscountsOrBuilder> getDiscountsFieldBuilder() {
            if (this.discountsBuilder_ == null) {
               this.discountsBuilder_ = new RepeatedFieldBuilderV3<>(this.discounts_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
               this.discounts_ = null;
            }

            return this.discountsBuilder_;
         }

         public double getTotalSettlementPrice() {
            return this.totalSettlementPrice_;
         }

         public SettlementProto.SettlementData.Builder setTotalSettlementPrice(double value) {
            this.totalSettlementPrice_ = value;
            this.bitField0_ |= 4;
            this.onChanged();
            return this;
         }

         public SettlementProto.SettlementData.Builder clearTotalSettlementPrice() {
            this.bitField0_ &= -5;
            this.totalSettlementPrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public double getFreightPrice() {
            return this.freightPrice_;
         }

         public SettlementProto.SettlementData.Builder setFreightPrice(double value) {
            this.freightPrice_ = value;
            this.bitField0_ |= 8;
            this.onChanged();
            return this;
         }

         public SettlementProto.SettlementData.Builder clearFreightPrice() {
            this.bitField0_ &= -9;
            this.freightPrice_ = 0.0D;
            this.onChanged();
            return this;
         }

         public String getPaymentMethod() {
            Object ref = this.paymentMethod_;
            String s;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               s = bs.toStringUtf8();
               this.paymentMethod_ = s;
               return s;
            } else {
               s = (String)ref;
               return s;
            }
         }

         public ByteString getPaymentMethodBytes() {
            Object ref = this.paymentMethod_;
            if (ref instanceof String) {
               String s = (String)ref;
               ByteString b = ByteString.copyFromUtf8(s);
               this.paymentMethod_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public SettlementProto.SettlementData.Builder setPaymentMethod(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.paymentMethod_ = value;
               this.bitField0_ |= 16;
               this.onChanged();
               return this;
            }
         }

         public SettlementProto.SettlementData.Builder clearPaymentMethod() {
            this.paymentMethod_ = SettlementProto.SettlementData.getDefaultInstance().getPaymentMethod();
            this.bitField0_ &= -17;
            this.onChanged();
            return this;
         }

         public SettlementProto.SettlementData.Builder setPaymentMethodBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.paymentMethod_ = value;
               this.bitField0_ |= 16;
               this.onChanged();
               return this;
            }
         }

         public String getAddress() {
            Object ref = this.address_;
            String s;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               s = bs.toStringUtf8();
               this.address_ = s;
               return s;
            } else {
               s = (String)ref;
               return s;
            }
         }

         public ByteString getAddressBytes() {
            Object ref = this.address_;
            if (ref instanceof String) {
               String s = (String)ref;
               ByteString b = ByteString.copyFromUtf8(s);
               this.address_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public SettlementProto.SettlementData.Builder setAddress(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.address_ = value;
               this.bitField0_ |= 32;
               this.onChanged();
               return this;
            }
         }

         public SettlementProto.SettlementData.Builder clearAddress() {
            this.address_ = SettlementProto.SettlementData.getDefaultInstance().getAddress();
            this.bitField0_ &= -33;
            this.onChanged();
            return this;
         }

         public SettlementProto.SettlementData.Builder setAddressBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               checkByteStringIsUtf8(value);
               this.address_ = value;
               this.bitField0_ |= 32;
               this.onChanged();
               return this;
            }
         }

         public final SettlementProto.SettlementData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final SettlementProto.SettlementData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface SettlementOrBuilder extends MessageOrBuilder {
      boolean hasCommon();

      CommonProto.Common getCommon();

      CommonProto.CommonOrBuilder getCommonOrBuilder();

      boolean hasData();

      SettlementProto.SettlementData getData();

      SettlementProto.SettlementDataOrBuilder getDataOrBuilder();
   }

   public static final class Settlement extends GeneratedMessageV3 implements SettlementProto.SettlementOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final int COMMON_FIELD_NUMBER = 1;
      private Common common_;
      public static final int DATA_FIELD_NUMBER = 2;
      private SettlementProto.SettlementData data_;
      private byte memoizedIsInitialized;
      private static final SettlementProto.Settlement DEFAULT_INSTANCE = new SettlementProto.Settlement();
      private static final Parser<SettlementProto.Settlement> PARSER = new AbstractParser<SettlementProto.Settlement>() {
         public SettlementProto.Settlement parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            SettlementProto.Settlement.Builder builder = SettlementProto.Settlement.newBuilder();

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

      private Settlement(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Settlement() {
         this.memoizedIsInitialized = -1;
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new SettlementProto.Settlement();
      }

      public static final Descriptor getDescriptor() {
         return SettlementProto.internal_static_pb_Settlement_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return SettlementProto.internal_static_pb_Settlement_fieldAccessorTable.ensureFieldAccessorsInitialized(SettlementProto.Settlement.class, SettlementProto.Settlement.Builder.class);
      }

      public boolean hasCommon() {
         return this.common_ != null;
      }

      public Common getCommon() {
         return this.common_ == null ? Common.getDefaultInstance() : this.common_;
      }

      public CommonProto.CommonOrBuilder getCommonOrBuilder() {
         return this.common_ == null ? Common.getDefaultInstance() : this.common_;
      }

      public boolean hasData() {
         return this.data_ != null;
      }

      public SettlementProto.SettlementData getData() {
         return this.data_ == null ? SettlementProto.SettlementData.getDefaultInstance() : this.data_;
      }

      public SettlementProto.SettlementDataOrBuilder getDataOrBuilder() {
         return this.data_ == null ? SettlementProto.SettlementData.getDefaultInstance() : this.data_;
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
         } else if (!(obj instanceof SettlementProto.Settlement)) {
            return super.equals(obj);
         } else {
            SettlementProto.Settlement other = (SettlementProto.Settlement)obj;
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

      public static SettlementProto.Settlement parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.Settlement parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.Settlement parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.Settlement parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.Settlement parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static SettlementProto.Settlement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static SettlementProto.Settlement parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SettlementProto.Settlement parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static SettlementProto.Settlement parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static SettlementProto.Settlement parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static SettlementProto.Settlement parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static SettlementProto.Settlement parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public SettlementProto.Settlement.Builder newBuilderForType() {
         return newBuilder();
      }

      public static SettlementProto.Settlement.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static SettlementProto.Settlement.Builder newBuilder(SettlementProto.Settlement prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public SettlementProto.Settlement.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new SettlementProto.Settlement.Builder() : (new SettlementProto.Settlement.Builder()).mergeFrom(this);
      }

      protected SettlementProto.Settlement.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         SettlementProto.Settlement.Builder builder = new SettlementProto.Settlement.Builder(parent);
         return builder;
      }

      public static SettlementProto.Settlement getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SettlementProto.Settlement> parser() {
         return PARSER;
      }

      public Parser<SettlementProto.Settlement> getParserForType() {
         return PARSER;
      }

      public SettlementProto.Settlement getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static final class Builder extends GeneratedMessageV3.Builder<SettlementProto.Settlement.Builder> implements SettlementProto.SettlementOrBuilder {
         private int bitField0_;
         private Common common_;
         private SingleFieldBuilderV3<Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
         private SettlementProto.SettlementData data_;
         private SingleFieldBuilderV3<SettlementProto.SettlementData, SettlementProto.SettlementData.Builder, SettlementProto.SettlementDataOrBuilder> dataBuilder_;

         public static final Descriptor getDescriptor() {
            return SettlementProto.internal_static_pb_Settlement_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return SettlementProto.internal_static_pb_Settlement_fieldAccessorTable.ensureFieldAccessorsInitialized(SettlementProto.Settlement.class, SettlementProto.Settlement.Builder.class);
         }

         private Builder() {
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
         }

         public SettlementProto.Settlement.Builder clear() {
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
            return SettlementProto.internal_static_pb_Settlement_descriptor;
         }

         public SettlementProto.Settlement getDefaultInstanceForType() {
            return SettlementProto.Settlement.getDefaultInstance();
         }

         public SettlementProto.Settlement build() {
            SettlementProto.Settlement result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public SettlementProto.Settlement buildPartial() {
            SettlementProto.Settlement result = new SettlementProto.Settlement(this);
            if (this.bitField0_ != 0) {
               this.buildPartial0(result);
            }

            this.onBuilt();
            return result;
         }

         private void buildPartial0(SettlementProto.Settlement result) {
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 0) {
               result.common_ = this.commonBuilder_ == null ? this.common_ : this.commonBuilder_.build();
            }

            if ((from_bitField0_ & 2) != 0) {
               result.data_ = this.dataBuilder_ == null ? this.data_ : this.dataBuilder_.build();
            }

         }

         public SettlementProto.Settlement.Builder clone() {
            return super.clone();
         }

         public SettlementProto.Settlement.Builder setField(FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public SettlementProto.Settlement.Builder clearField(FieldDescriptor field) {
            return super.clearField(field);
         }

         public SettlementProto.Settlement.Builder clearOneof(OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public SettlementProto.Settlement.Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public SettlementProto.Settlement.Builder addRepeatedField(FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         public SettlementProto.Settlement.Builder mergeFrom(Message other) {
            if (other instanceof SettlementProto.Settlement) {
               return this.mergeFrom((SettlementProto.Settlement)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public SettlementProto.Settlement.Builder mergeFrom(SettlementProto.Settlement other) {
            if (other == SettlementProto.Settlement.getDefaultInstance()) {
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

         public SettlementProto.Settlement.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            if (extensionRegistry == null) {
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
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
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

         public Common getCommon() {
            return this.commonBuilder_ == null ? (this.common_ == null ? Common.getDefaultInstance() : this.common_) : this.commonBuilder_.getMessage();
         }

         public SettlementProto.Settlement.Builder setCommon(Common value) {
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

         public SettlementProto.Settlement.Builder setCommon(com.obvalio.sxlogkit.pb.CommonProto.Common.Builder builderForValue) {
            if (this.commonBuilder_ == null) {
               this.common_ = builderForValue.build();
            } else {
               this.commonBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public SettlementProto.Settlement.Builder mergeCommon(Common value) {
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

         public SettlementProto.Settlement.Builder clearCommon() {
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

         public CommonProto.CommonOrBuilder getCommonOrBuilder() {
            return this.commonBuilder_ != null ? this.commonBuilder_.getMessageOrBuilder() : (this.common_ == null ? Common.getDefaultInstance() : this.common_);
         }

         private SingleFieldBuilderV3<Common, com.obvalio.sxlogkit.pb.CommonProto.Common.Builder, CommonProto.CommonOrBuilder> getCommonFieldBuilder() {
            if (this.commonBuilder_ == null) {
               this.commonBuilder_ = new SingleFieldBuilderV3<>(this.getCommon(), this.getParentForChildren(), this.isClean());
               this.common_ = null;
            }

            return this.commonBuilder_;
         }

         public boolean hasData() {
            return (this.bitField0_ & 2) != 0;
         }

         public SettlementProto.SettlementData getData() {
            return this.dataBuilder_ == null ? (this.data_ == null ? SettlementProto.SettlementData.getDefaultInstance() : this.data_) : this.dataBuilder_.getMessage();
         }

         public SettlementProto.Settlement.Builder setData(SettlementProto.SettlementData value) {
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

         public SettlementProto.Settlement.Builder setData(SettlementProto.SettlementData.Builder builderForValue) {
            if (this.dataBuilder_ == null) {
               this.data_ = builderForValue.build();
            } else {
               this.dataBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public SettlementProto.Settlement.Builder mergeData(SettlementProto.SettlementData value) {
            if (this.dataBuilder_ == null) {
               if ((this.bitField0_ & 2) != 0 && this.data_ != null && this.data_ != SettlementProto.SettlementData.getDefaultInstance()) {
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

         public SettlementProto.Settlement.Builder clearData() {
            this.bitField0_ &= -3;
            this.data_ = null;
            if (this.dataBuilder_ != null) {
               this.dataBuilder_.dispose();
               this.dataBuilder_ = null;
            }

            this.onChanged();
            return this;
         }

         public SettlementProto.SettlementData.Builder getDataBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (SettlementProto.SettlementData.Builder)this.getDataFieldBuilder().getBuilder();
         }

         public SettlementProto.SettlementDataOrBuilder getDataOrBuilder() {
            return this.dataBuilder_ != null ? this.dataBuilder_.getMessageOrBuilder() : (this.data_ == null ? SettlementProto.SettlementData.getDefaultInstance() : this.data_);
         }

         private SingleFieldBuilderV3<SettlementProto.SettlementData, SettlementProto.SettlementData.Builder, SettlementProto.SettlementDataOrBuilder> getDataFieldBuilder() {
            if (this.dataBuilder_ == null) {
               this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
               this.data_ = null;
            }

            return this.dataBuilder_;
         }

         public final SettlementProto.Settlement.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final SettlementProto.Settlement.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }
}
