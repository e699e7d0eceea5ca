/*
 * Defines two immutable protobuf message types, each with its own Builder: a CommodityDetail
 * envelope that carries a Common sub-message as field 1 and a CommodityDetailData record as field
 * 2, and the CommodityDetailData record itself, which holds fifteen string fields and five int32
 * counters. Messages come either from a Builder or from the PARSER of their type. A Builder's
 * setters flag each field in the bit mask bitField0_, and buildPartial copies only the flagged
 * values into a new message. Every parseFrom overload runs through PARSER, which feeds wire tags
 * into Builder.mergeFrom. writeTo and getSerializedSize emit only present sub-messages, non-empty
 * strings and non-zero counters, in field-number order, followed by unknown fields. Descriptors
 * and reflective accessor tables for both types sit in static fields of the outer class, which its
 * static block fills from a serialized descriptor and CommonProto's descriptor.
 */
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

/**
 * Acts as a namespace for the two message types. The private constructor blocks instances. The
 * state both types share at runtime, namely their descriptors and reflective accessor tables,
 * lives in static fields that the static block at the end of the class fills once, during class
 * initialization.
 */
public final class CommodityDetailProto {
  private CommodityDetailProto() {}
  /**
   * The body is empty, so this adds nothing to the given registry and returns with the registry
   * unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast sends the full-registry overload into the lite overload, so both overloads share
    // one body and behave identically.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both the immutable message and its Builder, so code that only
   * reads common or data can accept either one without forcing a build. For sub-messages, the
   * has-methods report presence while the get-methods substitute default instances. Absence is
   * therefore visible only through hasCommon and hasData, never through a null return.
   */
  public interface CommodityDetailOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pb.CommodityDetail)
      MessageOrBuilder {

    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     * @return Whether the common field is set.
     */
    boolean hasCommon();
    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     * @return The common.
     */
    CommonProto.Common getCommon();
    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     */
    CommonProto.CommonOrBuilder getCommonOrBuilder();

    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     * @return The data.
     */
    CommodityDetailData getData();
    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     */
    CommodityDetailDataOrBuilder getDataOrBuilder();
  }
  /**
   * 指定商品详情
   *
   * Protobuf type {@code pb.CommodityDetail}
   */
  public static final class CommodityDetail extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pb.CommodityDetail)
      CommodityDetailOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use CommodityDetail.newBuilder() to construct.
    private CommodityDetail(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Creates the empty message used as DEFAULT_INSTANCE and returned by newInstance. Both
     * sub-message fields are left null, which makes hasCommon and hasData report false.
     */
    private CommodityDetail() {
    }

    /**
     * Hook through which the protobuf runtime asks for a fresh empty instance. The unused
     * parameter type only restricts which code can call the method.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new CommodityDetail();
    }

    /**
     * Reads a static field of the outer class, so the first call triggers the outer static block
     * that builds the file descriptor. The returned descriptor is the one the static block takes
     * at index 1 of the file's message types.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommodityDetailProto.internal_static_pb_CommodityDetail_descriptor;
    }

    /**
     * Binds the reflective accessors on the first call, then reuses them. The table finds
     * getCommon, setCommon and their peers on this class and on Builder by way of the names
     * "Common" and "Data", which the outer static block listed.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommodityDetailProto.internal_static_pb_CommodityDetail_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommodityDetail.class, Builder.class);
    }

    /**
     * Field number of common. Combined with wire type 2 (length-delimited), it forms the tag (1 <<
     * 3) | 2 = 10. writeTo writes this tag, and case 10 in Builder.mergeFrom matches it. hashCode
     * also folds in the number.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Null means absent. Unlike the builder, the message tracks presence of a sub-message by
     * null-ness alone, and only buildPartial0 ever assigns this field.
     */
    private CommonProto.Common common_;
    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     * @return Whether the common field is set.
     */
    @Override
    public boolean hasCommon() {
      // True even when the stored Common is itself empty, because only null counts as absent. An
      // explicitly set empty Common is still written, costing 2 bytes on the wire (tag 10 and
      // length 0), and equals still counts it as present.
      return common_ != null;
    }
    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     * @return The common.
     */
    @Override
    public CommonProto.Common getCommon() {
      // Never returns null. An absent field reads as the shared Common default instance, so
      // callers must use hasCommon to tell an absent value from an empty one.
      return common_ == null ? CommonProto.Common.getDefaultInstance() : common_;
    }
    /**
     * <pre>
     * 基础字段
     * </pre>
     *
     * <code>.pb.Common common = 1;</code>
     */
    @Override
    public CommonProto.CommonOrBuilder getCommonOrBuilder() {
      // Returns the same object as getCommon, typed as the read-only view that the shared
      // interface requires.
      return common_ == null ? CommonProto.Common.getDefaultInstance() : common_;
    }

    /**
     * Field number of data. Its tag is (2 << 3) | 2 = 18, which case 18 in Builder.mergeFrom
     * matches.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Null means absent. buildPartial0 sets this only when bit 0x2 is on in the builder.
     */
    private CommodityDetailData data_;
    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     * @return Whether the data field is set.
     */
    @Override
    public boolean hasData() {
      // Presence of data is decided purely by null-ness, as it is for common.
      return data_ != null;
    }
    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     * @return The data.
     */
    @Override
    public CommodityDetailData getData() {
      // Falls back to CommodityDetailData's default instance, whose fifteen strings are empty and
      // whose five counters are zero. The result is never null.
      return data_ == null ? CommodityDetailData.getDefaultInstance() : data_;
    }
    /**
     * <code>.pb.CommodityDetailData data = 2;</code>
     */
    @Override
    public CommodityDetailDataOrBuilder getDataOrBuilder() {
      return data_ == null ? CommodityDetailData.getDefaultInstance() : data_;
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // No field checks come before the store, so the first call caches 1. Every later call then
      // returns at the first test.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present sub-messages in field-number order, then the unknown fields kept from
     * parsing. Data this schema does not recognize therefore survives a parse-then-write round
     * trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (common_ != null) {
        // writeMessage emits tag 10, then the body length as a varint, then the body. getCommon
        // returns common_ itself here, because common_ was just checked to be non-null.
        output.writeMessage(1, getCommon());
      }
      if (data_ != null) {
        output.writeMessage(2, getData());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Computes the encoded length once and keeps it in memoizedSize, which starts at -1. The
     * message cannot change after it is built, so the cached total stays valid for every later
     * call.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (common_ != null) {
        // computeMessageSize counts the tag byte, the length varint and the body. For example, a
        // Common whose body is 5 bytes adds 1 + 1 + 5 = 7 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (data_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getData());
      }
      // Unknown fields count toward the size because writeTo writes them too. This method and
      // writeTo must cover the same fields, or a length prefix computed from it would not match
      // the bytes actually written.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Value equality. The presence of each sub-message must match, present values must be equal,
     * and the unknown fields must be equal too.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of any other type is handed to the superclass comparison instead of being
      // rejected here.
      if (!(obj instanceof CommodityDetail)) {
        return super.equals(obj);
      }
      CommodityDetail other = (CommodityDetail) obj;

      // Presence is compared before values because getCommon returns the same default for an
      // absent field as for an explicitly empty one. Without this check, a message with no common
      // and a message with an empty common would compare equal even though they encode
      // differently.
      if (hasCommon() != other.hasCommon()) return false;
      if (hasCommon()) {
        if (!getCommon()
            .equals(other.getCommon())) return false;
      }
      if (hasData() != other.hasData()) return false;
      if (hasData()) {
        if (!getData()
            .equals(other.getData())) return false;
      }
      // Two messages parsed from inputs that differ only in unrecognized fields are therefore
      // unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Caches the hash in memoizedHashCode, where 0 means not yet computed. A hash that happens to
     * equal 0 is recomputed on every call but still comes out the same.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash makes the message type contribute to the hash, not just
      // the field contents.
      hash = (19 * hash) + getDescriptor().hashCode();
      // A present field adds its field number and then its value's hash, so the same Common value
      // hashes differently under field 1 than anything would under field 2. Absent fields add
      // nothing, which matches equals.
      if (hasCommon()) {
        hash = (37 * hash) + COMMON_FIELD_NUMBER;
        hash = (53 * hash) + getCommon().hashCode();
      }
      if (hasData()) {
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + getData().hashCode();
      }
      // Unknown fields take part in the hash because they take part in equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The ByteBuffer, ByteString and byte[] forms
     * report malformed input as InvalidProtocolBufferException.
     */
    public static CommodityDetail parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetail parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetail parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetail parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetail parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetail parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetail parseFrom(java.io.InputStream input)
        throws IOException {
      // The stream-based overloads go through parseWithIOException, so failures reading the stream
      // surface as IOException rather than as wrapped parse errors.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CommodityDetail parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This lets several
     * messages sit back to back in one stream. When the stream is already at its end, the method
     * returns null instead of a message.
     */
    public static CommodityDetail parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static CommodityDetail parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CommodityDetail parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CommodityDetail parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Lets generic code get a builder of the same type from any instance.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into a bare Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Returns a builder preloaded by merging prototype into an empty builder. Present sub-messages
     * and the unknown fields of prototype arrive in the builder this way.
     */
    public static Builder newBuilder(CommodityDetail prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to merge, so it gets a bare Builder. Any other instance is
     * merged in, which carries over presence as well as values.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent builder. Edits made through it call onChanged, which
     * lets the parent know that its nested value has changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * <pre>
     * 指定商品详情
     * </pre>
     *
     * Protobuf type {@code pb.CommodityDetail}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pb.CommodityDetail)
        CommodityDetailOrBuilder {
      /**
       * The same descriptor as the message's, exposed on Builder for reflective callers.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommodityDetailProto.internal_static_pb_CommodityDetail_descriptor;
      }

      /**
       * The message and the Builder share one accessor table, which is initialized for both
       * classes on first use.
       */
      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommodityDetailProto.internal_static_pb_CommodityDetail_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommodityDetail.class, Builder.class);
      }

      // Construct using com.obvalio.sxlogkit.pb.CommodityDetailProto.CommodityDetail.newBuilder()
      private Builder() {

      }

      /**
       * Used by newBuilderForType(BuilderParent) when this message is edited in place inside
       * another builder.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets the builder to the empty state. super.clear drops the unknown fields, and zeroing
       * the bit mask makes both sub-messages absent. Disposing the nested builders detaches them,
       * so edits made through builders handed out earlier no longer reach this one.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        common_ = null;
        if (commonBuilder_ != null) {
          commonBuilder_.dispose();
          commonBuilder_ = null;
        }
        data_ = null;
        if (dataBuilder_ != null) {
          dataBuilder_.dispose();
          dataBuilder_ = null;
        }
        return this;
      }

      /**
       * Identifies the type for reflective callers. It returns the same descriptor object as the
       * static getDescriptor.
       */
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommodityDetailProto.internal_static_pb_CommodityDetail_descriptor;
      }

      @Override
      public CommodityDetail getDefaultInstanceForType() {
        return CommodityDetail.getDefaultInstance();
      }

      /**
       * Calls buildPartial and then the message's initialization check. That check finds nothing
       * to reject for this type, so build returns the same message that buildPartial produced.
       */
      @Override
      public CommodityDetail build() {
        CommodityDetail result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message from this builder, copies the flagged fields only when some bit is
       * set, and then calls onBuilt. The builder stays usable afterwards, and later edits do not
       * affect the returned message, because it holds immutable sub-messages or fresh snapshots of
       * them.
       */
      @Override
      public CommodityDetail buildPartial() {
        CommodityDetail result = new CommodityDetail(this);
        // When bitField0_ equals 0, nothing was set. Both sub-messages then stay null, and the
        // result equals the default instance while being a distinct object.
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt records that the current state has been built, so the next change will notify a
        // parent builder again.
        onBuilt();
        return result;
      }

      /**
       * Copies only the sub-messages whose bit is set. For example, bitField0_ = 0x2 copies data
       * and leaves common null, so the result reports hasCommon as false.
       */
      private void buildPartial0(CommodityDetail result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Once getCommonFieldBuilder has run, common_ is null and the value lives in
          // commonBuilder_. The nested builder must therefore be checked first, and its build()
          // yields an immutable snapshot for the result.
          result.common_ = commonBuilder_ == null
              ? common_
              : commonBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.data_ = dataBuilder_ == null
              ? data_
              : dataBuilder_.build();
        }
      }

      /**
       * Delegates to the superclass and narrows the return type to Builder.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These reflective setters only delegate to the superclass. Overriding them narrows the
       * return type to Builder, so calls can keep chaining.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Fast path for the same type. Any other Message goes through the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CommodityDetail) {
          return mergeFrom((CommodityDetail)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another CommodityDetail into this builder. Present sub-messages are merged field by
       * field rather than replaced, and unknown fields are appended.
       */
      public Builder mergeFrom(CommodityDetail other) {
        // The identity check against the default instance skips all the work, including the
        // onChanged call, when there is nothing to merge. A distinct empty instance still runs
        // through the steps below, with the same resulting state.
        if (other == CommodityDetail.getDefaultInstance()) return this;
        // Only present sub-messages are merged, so an absent common in other never clears one that
        // is already set here.
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        // A single onChanged after all the merges notifies a parent builder once.
        onChanged();
        return this;
      }

      /**
       * No field is checked, so the builder always reports itself complete.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads fields from the wire until the input ends or an end-group tag appears, merging them
       * into this builder. PARSER, and therefore every parseFrom overload, ends up running this
       * loop.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input or at the end of the current length limit.
            // In the normal case, that 0 is what ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2. Reading straight into the nested builder means
              // that a field 1 occurring twice is merged rather than replaced, so the second
              // record's data is added on top of the first.
              case 10: {
                input.readMessage(
                    getCommonFieldBuilder().getBuilder(),
                    extensionRegistry);
                // The bit is set only after readMessage returns. If readMessage throws, the nested
                // builder may already hold partial data while the bit stays as it was.
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              // Tag 18 is field 2 with wire type 2. data is handled the same way as common in case
              // 10, including merging of repeated occurrences.
              case 18: {
                input.readMessage(
                    getDataFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              // Any other tag is kept as an unknown field. parseUnknownField returns false only
              // for an end-group tag, which stops the loop.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // unwrapIOException rethrows the underlying IOException when the parse error only wraps
          // one, so stream failures keep their original type.
          throw e.unwrapIOException();
        } finally {
          // Runs even when parsing fails, so a parent builder is told about whatever was merged
          // before the failure.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits: 0x1 for common and 0x2 for data. The builder tracks presence here rather
       * than by null-ness, because the value may live in a nested builder while the plain field is
       * null.
       */
      private int bitField0_;

      /**
       * Holds the value until a nested builder is created. From then on it stays null, and
       * commonBuilder_ owns the value.
       */
      private CommonProto.Common common_;
      /**
       * Created lazily by getCommonFieldBuilder. While it is non-null, every read and write of
       * common goes through it.
       */
      private SingleFieldBuilderV3<
          CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       * @return Whether the common field is set.
       */
      public boolean hasCommon() {
        // Presence depends on the bit alone, so calling getCommonBuilder makes this true even
        // before anything is edited.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       * @return The common.
       */
      public CommonProto.Common getCommon() {
        // Reads from the nested builder when one exists, since common_ is null in that case.
        // Otherwise it substitutes the default instance for an unset value.
        if (commonBuilder_ == null) {
          return common_ == null ? CommonProto.Common.getDefaultInstance() : common_;
        } else {
          return commonBuilder_.getMessage();
        }
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public Builder setCommon(CommonProto.Common value) {
        // The explicit null check covers only the direct path; with a nested builder, the value
        // goes to setMessage instead. On either path the bit then marks common as present.
        if (commonBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          common_ = value;
        } else {
          commonBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public Builder setCommon(
          CommonProto.Common.Builder builderForValue) {
        // Builds the given builder immediately, so edits made to builderForValue after this call
        // are not seen here.
        if (commonBuilder_ == null) {
          common_ = builderForValue.build();
        } else {
          commonBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public Builder mergeCommon(CommonProto.Common value) {
        // Merges into the existing value when one is flagged, non-null and not the default
        // instance. Otherwise it adopts value outright. For example, if common was never set, or
        // was set to the default instance, value is simply stored. If common holds a non-default
        // Common, getCommonBuilder creates the nested builder and value is merged into it.
        if (commonBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            common_ != null &&
            common_ != CommonProto.Common.getDefaultInstance()) {
            getCommonBuilder().mergeFrom(value);
          } else {
            common_ = value;
          }
        } else {
          commonBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public Builder clearCommon() {
        // Clears the bit, drops the stored value and disposes the nested builder, so builders
        // returned earlier by getCommonBuilder are detached from this one.
        bitField0_ = (bitField0_ & ~0x00000001);
        common_ = null;
        if (commonBuilder_ != null) {
          commonBuilder_.dispose();
          commonBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public CommonProto.Common.Builder getCommonBuilder() {
        // Marks common as present before returning the nested builder. Merely calling this method
        // therefore puts the field into the built message and onto the wire, even as an empty
        // Common costing 2 bytes.
        bitField0_ |= 0x00000001;
        onChanged();
        return getCommonFieldBuilder().getBuilder();
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      public CommonProto.CommonOrBuilder getCommonOrBuilder() {
        // Returns a read view without creating a nested builder: the nested builder's current view
        // if one exists, otherwise the stored message or the default.
        if (commonBuilder_ != null) {
          return commonBuilder_.getMessageOrBuilder();
        } else {
          return common_ == null ?
              CommonProto.Common.getDefaultInstance() : common_;
        }
      }
      /**
       * <pre>
       * 基础字段
       * </pre>
       *
       * <code>.pb.Common common = 1;</code>
       */
      private SingleFieldBuilderV3<
          CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder>
          getCommonFieldBuilder() {
        // Creates the nested builder on first use. It is seeded with the current value (or the
        // default if unset), takes this builder as its parent for change notices, and inherits the
        // current clean state. common_ is then cleared, so only one place holds the value.
        if (commonBuilder_ == null) {
          commonBuilder_ = new SingleFieldBuilderV3<
              CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder>(
                  getCommon(),
                  getParentForChildren(),
                  isClean());
          common_ = null;
        }
        return commonBuilder_;
      }

      /**
       * The data counterpart of common_. It holds the value until dataBuilder_ is created and
       * stays null afterwards.
       */
      private CommodityDetailData data_;
      /**
       * Created lazily by getDataFieldBuilder. When present, it owns the data value, and
       * buildPartial0 builds from it.
       */
      private SingleFieldBuilderV3<
          CommodityDetailData, CommodityDetailData.Builder, CommodityDetailDataOrBuilder> dataBuilder_;
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       * @return Whether the data field is set.
       */
      public boolean hasData() {
        // Bit 0x2 alone decides presence, matching the 0x2 test in buildPartial0.
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       * @return The data.
       */
      public CommodityDetailData getData() {
        // Uses the same lookup order as getCommon: the nested builder first, then the stored
        // value, then the default.
        if (dataBuilder_ == null) {
          return data_ == null ? CommodityDetailData.getDefaultInstance() : data_;
        } else {
          return dataBuilder_.getMessage();
        }
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public Builder setData(CommodityDetailData value) {
        // Replaces data entirely. Unlike mergeData, it keeps none of the existing strings or
        // counters.
        if (dataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          data_ = value;
        } else {
          dataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public Builder setData(
          CommodityDetailData.Builder builderForValue) {
        // Stores a snapshot of builderForValue taken at the time of the call.
        if (dataBuilder_ == null) {
          data_ = builderForValue.build();
        } else {
          dataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public Builder mergeData(CommodityDetailData value) {
        // Merges field by field when data already holds a non-default value; otherwise value
        // replaces it. Example: if the existing data has commodityId "a" and likeCount 7, merging
        // a value with commodityId "b" and likeCount 0 yields "b" and 7. This is because
        // CommodityDetailData.Builder.mergeFrom skips empty strings and zero counters.
        if (dataBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            data_ != null &&
            data_ != CommodityDetailData.getDefaultInstance()) {
            getDataBuilder().mergeFrom(value);
          } else {
            data_ = value;
          }
        } else {
          dataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public Builder clearData() {
        // Clears bit 0x2 and releases both storage slots, so the next buildPartial leaves data
        // null.
        bitField0_ = (bitField0_ & ~0x00000002);
        data_ = null;
        if (dataBuilder_ != null) {
          dataBuilder_.dispose();
          dataBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public CommodityDetailData.Builder getDataBuilder() {
        // Flags data as present before handing out the nested builder. Edits made through the
        // returned builder reach this builder through its parent link.
        bitField0_ |= 0x00000002;
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      public CommodityDetailDataOrBuilder getDataOrBuilder() {
        // Returns a view without creating a nested builder, falling back to the stored value or
        // the default instance.
        if (dataBuilder_ != null) {
          return dataBuilder_.getMessageOrBuilder();
        } else {
          return data_ == null ?
              CommodityDetailData.getDefaultInstance() : data_;
        }
      }
      /**
       * <code>.pb.CommodityDetailData data = 2;</code>
       */
      private SingleFieldBuilderV3<
          CommodityDetailData, CommodityDetailData.Builder, CommodityDetailDataOrBuilder>
          getDataFieldBuilder() {
        // Lazy creation mirrors getCommonFieldBuilder. data_ is set to null after seeding, so the
        // nested builder becomes the only holder of the value.
        if (dataBuilder_ == null) {
          dataBuilder_ = new SingleFieldBuilderV3<
              CommodityDetailData, CommodityDetailData.Builder, CommodityDetailDataOrBuilder>(
                  getData(),
                  getParentForChildren(),
                  isClean());
          data_ = null;
        }
        return dataBuilder_;
      }
      /**
       * Final overrides that only delegate, fixing the return type to Builder.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:pb.CommodityDetail)
    }

    // @@protoc_insertion_point(class_scope:pb.CommodityDetail)
    private static final CommodityDetail DEFAULT_INSTANCE;
    static {
      // Built once during class initialization by the no-argument constructor. It has no
      // sub-messages, and getDefaultInstance, newBuilder and the equality shortcut in mergeFrom
      // all use it.
      DEFAULT_INSTANCE = new CommodityDetail();
    }

    public static CommodityDetail getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser behind every parseFrom and parseDelimitedFrom overload. It builds
     * partially, so the result of a parse does not depend on an initialization check.
     */
    private static final Parser<CommodityDetail>
        PARSER = new AbstractParser<CommodityDetail>() {
      @Override
      public CommodityDetail parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse gets its own fresh builder, so the parser keeps no per-call state between
        // calls.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Attaches whatever was read before the failure, so a caller catching the exception can
          // inspect the partial message through getUnfinishedMessage.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converted to the parse exception type, so callers only have to handle one exception
          // kind from parsePartialFrom.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O error is wrapped the same way and also carries the partial message.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial rather than build, so the message is returned without the
        // initialization check.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser for callers that hold a Parser rather than the class.
     */
    public static Parser<CommodityDetail> parser() {
      return PARSER;
    }

    @Override
    public Parser<CommodityDetail> getParserForType() {
      return PARSER;
    }

    @Override
    public CommodityDetail getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read view of CommodityDetailData that the message and its builder share. Every string field
   * has two getters: one decodes to String, and one returns the UTF-8 bytes, so a caller that only
   * forwards bytes can skip decoding.
   */
  public interface CommodityDetailDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:pb.CommodityDetailData)
      MessageOrBuilder {

    /**
     * <pre>
     * 商品详情源
     * </pre>
     *
     * <code>string commodityDetailSource = 1;</code>
     * @return The commodityDetailSource.
     */
    String getCommodityDetailSource();
    /**
     * <pre>
     * 商品详情源
     * </pre>
     *
     * <code>string commodityDetailSource = 1;</code>
     * @return The bytes for commodityDetailSource.
     */
    ByteString
        getCommodityDetailSourceBytes();

    /**
     * <pre>
     * 商品ID
     * </pre>
     *
     * <code>string commodityId = 2;</code>
     * @return The commodityId.
     */
    String getCommodityId();
    /**
     * <pre>
     * 商品ID
     * </pre>
     *
     * <code>string commodityId = 2;</code>
     * @return The bytes for commodityId.
     */
    ByteString
        getCommodityIdBytes();

    /**
     * <pre>
     * 商品名
     * </pre>
     *
     * <code>string commodityName = 3;</code>
     * @return The commodityName.
     */
    String getCommodityName();
    /**
     * <pre>
     * 商品名
     * </pre>
     *
     * <code>string commodityName = 3;</code>
     * @return The bytes for commodityName.
     */
    ByteString
        getCommodityNameBytes();

    /**
     * <pre>
     * 商品供应商ID 
     * </pre>
     *
     * <code>string supplierId = 4;</code>
     * @return The supplierId.
     */
    String getSupplierId();
    /**
     * <pre>
     * 商品供应商ID 
     * </pre>
     *
     * <code>string supplierId = 4;</code>
     * @return The bytes for supplierId.
     */
    ByteString
        getSupplierIdBytes();

    /**
     * <pre>
     * 商品供应商名称
     * </pre>
     *
     * <code>string supplierName = 5;</code>
     * @return The supplierName.
     */
    String getSupplierName();
    /**
     * <pre>
     * 商品供应商名称
     * </pre>
     *
     * <code>string supplierName = 5;</code>
     * @return The bytes for supplierName.
     */
    ByteString
        getSupplierNameBytes();

    /**
     * <pre>
     * 内容类型名
     * </pre>
     *
     * <code>string contentTypeName = 6;</code>
     * @return The contentTypeName.
     */
    String getContentTypeName();
    /**
     * <pre>
     * 内容类型名
     * </pre>
     *
     * <code>string contentTypeName = 6;</code>
     * @return The bytes for contentTypeName.
     */
    ByteString
        getContentTypeNameBytes();

    /**
     * <pre>
     * 作者名
     * </pre>
     *
     * <code>string authorName = 7;</code>
     * @return The authorName.
     */
    String getAuthorName();
    /**
     * <pre>
     * 作者名
     * </pre>
     *
     * <code>string authorName = 7;</code>
     * @return The bytes for authorName.
     */
    ByteString
        getAuthorNameBytes();

    /**
     * <pre>
     * 发布时间 
     * </pre>
     *
     * <code>string publishTime = 8;</code>
     * @return The publishTime.
     */
    String getPublishTime();
    /**
     * <pre>
     * 发布时间 
     * </pre>
     *
     * <code>string publishTime = 8;</code>
     * @return The bytes for publishTime.
     */
    ByteString
        getPublishTimeBytes();

    /**
     * <pre>
     * 渠道ID
     * </pre>
     *
     * <code>string channelId = 9;</code>
     * @return The channelId.
     */
    String getChannelId();
    /**
     * <pre>
     * 渠道ID
     * </pre>
     *
     * <code>string channelId = 9;</code>
     * @return The bytes for channelId.
     */
    ByteString
        getChannelIdBytes();

    /**
     * <pre>
     * 渠道名称 
     * </pre>
     *
     * <code>string channelName = 10;</code>
     * @return The channelName.
     */
    String getChannelName();
    /**
     * <pre>
     * 渠道名称 
     * </pre>
     *
     * <code>string channelName = 10;</code>
     * @return The bytes for channelName.
     */
    ByteString
        getChannelNameBytes();

    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>string tag = 11;</code>
     * @return The tag.
     */
    String getTag();
    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>string tag = 11;</code>
     * @return The bytes for tag.
     */
    ByteString
        getTagBytes();

    /**
     * <pre>
     * 评论总数
     * </pre>
     *
     * <code>int32 reviewCount = 12;</code>
     * @return The reviewCount.
     */
    int getReviewCount();

    /**
     * <pre>
     * 链接
     * </pre>
     *
     * <code>string link = 13;</code>
     * @return The link.
     */
    String getLink();
    /**
     * <pre>
     * 链接
     * </pre>
     *
     * <code>string link = 13;</code>
     * @return The bytes for link.
     */
    ByteString
        getLinkBytes();

    /**
     * <pre>
     * 评论数 
     * </pre>
     *
     * <code>int32 commentCount = 14;</code>
     * @return The commentCount.
     */
    int getCommentCount();

    /**
     * <pre>
     * 收藏数
     * </pre>
     *
     * <code>int32 collectCount = 15;</code>
     * @return The collectCount.
     */
    int getCollectCount();

    /**
     * <pre>
     * 分享数
     * </pre>
     *
     * <code>int32 shareCount = 16;</code>
     * @return The shareCount.
     */
    int getShareCount();

    /**
     * <pre>
     * 点赞数
     * </pre>
     *
     * <code>int32 likeCount = 17;</code>
     * @return The likeCount.
     */
    int getLikeCount();

    /**
     * <pre>
     * 发布者名
     * </pre>
     *
     * <code>string publisherName = 18;</code>
     * @return The publisherName.
     */
    String getPublisherName();
    /**
     * <pre>
     * 发布者名
     * </pre>
     *
     * <code>string publisherName = 18;</code>
     * @return The bytes for publisherName.
     */
    ByteString
        getPublisherNameBytes();

    /**
     * <pre>
     * 发布者ID
     * </pre>
     *
     * <code>string publisherId = 19;</code>
     * @return The publisherId.
     */
    String getPublisherId();
    /**
     * <pre>
     * 发布者ID
     * </pre>
     *
     * <code>string publisherId = 19;</code>
     * @return The bytes for publisherId.
     */
    ByteString
        getPublisherIdBytes();

    /**
     * <pre>
     * 绑定手机号
     * </pre>
     *
     * <code>string authPhone = 20;</code>
     * @return The authPhone.
     */
    String getAuthPhone();
    /**
     * <pre>
     * 绑定手机号
     * </pre>
     *
     * <code>string authPhone = 20;</code>
     * @return The bytes for authPhone.
     */
    ByteString
        getAuthPhoneBytes();
  }
  /**
   * Protobuf type {@code pb.CommodityDetailData}
   */
  public static final class CommodityDetailData extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:pb.CommodityDetailData)
      CommodityDetailDataOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use CommodityDetailData.newBuilder() to construct.
    private CommodityDetailData(GeneratedMessageV3.Builder<?> builder) {
      // Builder path. The superclass takes the unknown fields, and buildPartial0 then overwrites
      // only the flagged fields, leaving the field initializers' empty strings and zeros
      // everywhere else.
      super(builder);
    }
    /**
     * Sets every string to empty so the getters never see null, while the counters keep their 0
     * initializers. This constructor creates DEFAULT_INSTANCE and the instances returned by
     * newInstance.
     */
    private CommodityDetailData() {
      commodityDetailSource_ = "";
      commodityId_ = "";
      commodityName_ = "";
      supplierId_ = "";
      supplierName_ = "";
      contentTypeName_ = "";
      authorName_ = "";
      publishTime_ = "";
      channelId_ = "";
      channelName_ = "";
      tag_ = "";
      link_ = "";
      publisherName_ = "";
      publisherId_ = "";
      authPhone_ = "";
    }

    /**
     * Runtime hook returning a fresh record with all fields at their empty or zero defaults.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new CommodityDetailData();
    }

    /**
     * Resolves to index 0 of the file's message types, as the outer static block assigned it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommodityDetailProto.internal_static_pb_CommodityDetailData_descriptor;
    }

    /**
     * Binds reflective accessors once, using the twenty property names listed in the outer static
     * block.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommodityDetailProto.internal_static_pb_CommodityDetailData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommodityDetailData.class, Builder.class);
    }

    /**
     * Field 1 uses tag (1 << 3) | 2 = 10 on the wire. A non-empty value of n UTF-8 bytes, for n
     * under 128, costs 1 + 1 + n bytes.
     */
    public static final int COMMODITYDETAILSOURCE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same text. Each getter converts on demand and
     * stores the converted form back. volatile makes that replacement visible to other threads
     * reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object commodityDetailSource_ = "";
    /**
     * <pre>
     * 商品详情源
     * </pre>
     *
     * <code>string commodityDetailSource = 1;</code>
     * @return The commodityDetailSource.
     */
    @Override
    public String getCommodityDetailSource() {
      // Returns the cached String, or decodes the stored bytes once. After decoding, the field
      // holds the String, so repeated calls skip the conversion.
      Object ref = commodityDetailSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        commodityDetailSource_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 商品详情源
     * </pre>
     *
     * <code>string commodityDetailSource = 1;</code>
     * @return The bytes for commodityDetailSource.
     */
    @Override
    public ByteString
        getCommodityDetailSourceBytes() {
      // Inverse of the getter: it encodes a held String to UTF-8 and keeps the bytes. Calling both
      // getters alternately flips the stored form each time, costing a conversion per call without
      // changing the text.
      Object ref = commodityDetailSource_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        commodityDetailSource_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2, tag (2 << 3) | 2 = 18. It uses the same dual String-or-ByteString storage as
     * commodityDetailSource_, and case 18 in Builder.mergeFrom reads it.
     */
    public static final int COMMODITYID_FIELD_NUMBER = 2;
    @SuppressWarnings("serial")
    private volatile Object commodityId_ = "";
    /**
     * <pre>
     * 商品ID
     * </pre>
     *
     * <code>string commodityId = 2;</code>
     * @return The commodityId.
     */
    @Override
    public String getCommodityId() {
      Object ref = commodityId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        commodityId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 商品ID
     * </pre>
     *
     * <code>string commodityId = 2;</code>
     * @return The bytes for commodityId.
     */
    @Override
    public ByteString
        getCommodityIdBytes() {
      Object ref = commodityId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        commodityId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3, tag 26. The wire length counts UTF-8 bytes, not characters: a two-character Chinese
     * name takes 6 bytes of text plus 2 bytes for the tag and length.
     */
    public static final int COMMODITYNAME_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private volatile Object commodityName_ = "";
    /**
     * <pre>
     * 商品名
     * </pre>
     *
     * <code>string commodityName = 3;</code>
     * @return The commodityName.
     */
    @Override
    public String getCommodityName() {
      Object ref = commodityName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        commodityName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 商品名
     * </pre>
     *
     * <code>string commodityName = 3;</code>
     * @return The bytes for commodityName.
     */
    @Override
    public ByteString
        getCommodityNameBytes() {
      Object ref = commodityName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        commodityName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4, tag 34. When parsed, it is flagged in the builder with bit 0x8, which is 1 << 3.
     */
    public static final int SUPPLIERID_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private volatile Object supplierId_ = "";
    /**
     * <pre>
     * 商品供应商ID 
     * </pre>
     *
     * <code>string supplierId = 4;</code>
     * @return The supplierId.
     */
    @Override
    public String getSupplierId() {
      Object ref = supplierId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        supplierId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 商品供应商ID 
     * </pre>
     *
     * <code>string supplierId = 4;</code>
     * @return The bytes for supplierId.
     */
    @Override
    public ByteString
        getSupplierIdBytes() {
      Object ref = supplierId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        supplierId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5, tag 42, builder bit 0x10.
     */
    public static final int SUPPLIERNAME_FIELD_NUMBER = 5;
    @SuppressWarnings("serial")
    private volatile Object supplierName_ = "";
    /**
     * <pre>
     * 商品供应商名称
     * </pre>
     *
     * <code>string supplierName = 5;</code>
     * @return The supplierName.
     */
    @Override
    public String getSupplierName() {
      Object ref = supplierName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        supplierName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 商品供应商名称
     * </pre>
     *
     * <code>string supplierName = 5;</code>
     * @return The bytes for supplierName.
     */
    @Override
    public ByteString
        getSupplierNameBytes() {
      Object ref = supplierName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        supplierName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6, tag 50, builder bit 0x20.
     */
    public static final int CONTENTTYPENAME_FIELD_NUMBER = 6;
    @SuppressWarnings("serial")
    private volatile Object contentTypeName_ = "";
    /**
     * <pre>
     * 内容类型名
     * </pre>
     *
     * <code>string contentTypeName = 6;</code>
     * @return The contentTypeName.
     */
    @Override
    public String getContentTypeName() {
      Object ref = contentTypeName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        contentTypeName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 内容类型名
     * </pre>
     *
     * <code>string contentTypeName = 6;</code>
     * @return The bytes for contentTypeName.
     */
    @Override
    public ByteString
        getContentTypeNameBytes() {
      Object ref = contentTypeName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        contentTypeName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, tag 58, builder bit 0x40.
     */
    public static final int AUTHORNAME_FIELD_NUMBER = 7;
    @SuppressWarnings("serial")
    private volatile Object authorName_ = "";
    /**
     * <pre>
     * 作者名
     * </pre>
     *
     * <code>string authorName = 7;</code>
     * @return The authorName.
     */
    @Override
    public String getAuthorName() {
      Object ref = authorName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        authorName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 作者名
     * </pre>
     *
     * <code>string authorName = 7;</code>
     * @return The bytes for authorName.
     */
    @Override
    public ByteString
        getAuthorNameBytes() {
      Object ref = authorName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        authorName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 8, tag 66, builder bit 0x80. The value is stored as free text, and nothing here parses
     * or validates it.
     */
    public static final int PUBLISHTIME_FIELD_NUMBER = 8;
    @SuppressWarnings("serial")
    private volatile Object publishTime_ = "";
    /**
     * <pre>
     * 发布时间 
     * </pre>
     *
     * <code>string publishTime = 8;</code>
     * @return The publishTime.
     */
    @Override
    public String getPublishTime() {
      Object ref = publishTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        publishTime_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 发布时间 
     * </pre>
     *
     * <code>string publishTime = 8;</code>
     * @return The bytes for publishTime.
     */
    @Override
    public ByteString
        getPublishTimeBytes() {
      Object ref = publishTime_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        publishTime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9, tag 74, builder bit 0x100.
     */
    public static final int CHANNELID_FIELD_NUMBER = 9;
    @SuppressWarnings("serial")
    private volatile Object channelId_ = "";
    /**
     * <pre>
     * 渠道ID
     * </pre>
     *
     * <code>string channelId = 9;</code>
     * @return The channelId.
     */
    @Override
    public String getChannelId() {
      Object ref = channelId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        channelId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 渠道ID
     * </pre>
     *
     * <code>string channelId = 9;</code>
     * @return The bytes for channelId.
     */
    @Override
    public ByteString
        getChannelIdBytes() {
      Object ref = channelId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        channelId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 10, tag 82, builder bit 0x200.
     */
    public static final int CHANNELNAME_FIELD_NUMBER = 10;
    @SuppressWarnings("serial")
    private volatile Object channelName_ = "";
    /**
     * <pre>
     * 渠道名称 
     * </pre>
     *
     * <code>string channelName = 10;</code>
     * @return The channelName.
     */
    @Override
    public String getChannelName() {
      Object ref = channelName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        channelName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 渠道名称 
     * </pre>
     *
     * <code>string channelName = 10;</code>
     * @return The bytes for channelName.
     */
    @Override
    public ByteString
        getChannelNameBytes() {
      Object ref = channelName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        channelName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 11, tag 90, builder bit 0x400. Like every string here, the empty value is never
     * written.
     */
    public static final int TAG_FIELD_NUMBER = 11;
    @SuppressWarnings("serial")
    private volatile Object tag_ = "";
    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>string tag = 11;</code>
     * @return The tag.
     */
    @Override
    public String getTag() {
      Object ref = tag_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        tag_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 标签
     * </pre>
     *
     * <code>string tag = 11;</code>
     * @return The bytes for tag.
     */
    @Override
    public ByteString
        getTagBytes() {
      Object ref = tag_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        tag_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 12 is the first counter. Wire type 0 (varint) gives the tag (12 << 3) | 0 = 96.
     * Counters are plain ints with no lazy conversion.
     */
    public static final int REVIEWCOUNT_FIELD_NUMBER = 12;
    /**
     * 0 doubles as absent: writeTo skips a zero counter, so a reader cannot tell 0 from unset.
     */
    private int reviewCount_ = 0;
    /**
     * <pre>
     * 评论总数
     * </pre>
     *
     * <code>int32 reviewCount = 12;</code>
     * @return The reviewCount.
     */
    @Override
    public int getReviewCount() {
      return reviewCount_;
    }

    /**
     * Field 13, tag (13 << 3) | 2 = 106, builder bit 0x1000. It sits between counters in
     * field-number order, which writeTo follows.
     */
    public static final int LINK_FIELD_NUMBER = 13;
    @SuppressWarnings("serial")
    private volatile Object link_ = "";
    /**
     * <pre>
     * 链接
     * </pre>
     *
     * <code>string link = 13;</code>
     * @return The link.
     */
    @Override
    public String getLink() {
      Object ref = link_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        link_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 链接
     * </pre>
     *
     * <code>string link = 13;</code>
     * @return The bytes for link.
     */
    @Override
    public ByteString
        getLinkBytes() {
      Object ref = link_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        link_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 14, varint tag 112, builder bit 0x2000.
     */
    public static final int COMMENTCOUNT_FIELD_NUMBER = 14;
    private int commentCount_ = 0;
    /**
     * <pre>
     * 评论数 
     * </pre>
     *
     * <code>int32 commentCount = 14;</code>
     * @return The commentCount.
     */
    @Override
    public int getCommentCount() {
      return commentCount_;
    }

    /**
     * Field 15, tag 120. It is the last field number whose tag fits in one varint byte, since only
     * tag values up to 127 take one byte.
     */
    public static final int COLLECTCOUNT_FIELD_NUMBER = 15;
    private int collectCount_ = 0;
    /**
     * <pre>
     * 收藏数
     * </pre>
     *
     * <code>int32 collectCount = 15;</code>
     * @return The collectCount.
     */
    @Override
    public int getCollectCount() {
      return collectCount_;
    }

    /**
     * Field 16, tag 128, which needs two varint bytes (0x80 0x01). From here on, every field pays
     * a 2-byte tag.
     */
    public static final int SHARECOUNT_FIELD_NUMBER = 16;
    private int shareCount_ = 0;
    /**
     * <pre>
     * 分享数
     * </pre>
     *
     * <code>int32 shareCount = 16;</code>
     * @return The shareCount.
     */
    @Override
    public int getShareCount() {
      return shareCount_;
    }

    /**
     * Field 17, tag 136, builder bit 0x10000, the last counter.
     */
    public static final int LIKECOUNT_FIELD_NUMBER = 17;
    private int likeCount_ = 0;
    /**
     * <pre>
     * 点赞数
     * </pre>
     *
     * <code>int32 likeCount = 17;</code>
     * @return The likeCount.
     */
    @Override
    public int getLikeCount() {
      return likeCount_;
    }

    /**
     * Field 18, string tag (18 << 3) | 2 = 146, which takes two bytes on the wire.
     */
    public static final int PUBLISHERNAME_FIELD_NUMBER = 18;
    @SuppressWarnings("serial")
    private volatile Object publisherName_ = "";
    /**
     * <pre>
     * 发布者名
     * </pre>
     *
     * <code>string publisherName = 18;</code>
     * @return The publisherName.
     */
    @Override
    public String getPublisherName() {
      Object ref = publisherName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        publisherName_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 发布者名
     * </pre>
     *
     * <code>string publisherName = 18;</code>
     * @return The bytes for publisherName.
     */
    @Override
    public ByteString
        getPublisherNameBytes() {
      Object ref = publisherName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        publisherName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 19, tag 154, builder bit 0x40000.
     */
    public static final int PUBLISHERID_FIELD_NUMBER = 19;
    @SuppressWarnings("serial")
    private volatile Object publisherId_ = "";
    /**
     * <pre>
     * 发布者ID
     * </pre>
     *
     * <code>string publisherId = 19;</code>
     * @return The publisherId.
     */
    @Override
    public String getPublisherId() {
      Object ref = publisherId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        publisherId_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 发布者ID
     * </pre>
     *
     * <code>string publisherId = 19;</code>
     * @return The bytes for publisherId.
     */
    @Override
    public ByteString
        getPublisherIdBytes() {
      Object ref = publisherId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        publisherId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 20, tag 162. It has the highest field number and uses builder bit 0x80000.
     */
    public static final int AUTHPHONE_FIELD_NUMBER = 20;
    @SuppressWarnings("serial")
    private volatile Object authPhone_ = "";
    /**
     * <pre>
     * 绑定手机号
     * </pre>
     *
     * <code>string authPhone = 20;</code>
     * @return The authPhone.
     */
    @Override
    public String getAuthPhone() {
      Object ref = authPhone_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        authPhone_ = s;
        return s;
      }
    }
    /**
     * <pre>
     * 绑定手机号
     * </pre>
     *
     * <code>string authPhone = 20;</code>
     * @return The bytes for authPhone.
     */
    @Override
    public ByteString
        getAuthPhoneBytes() {
      Object ref = authPhone_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        authPhone_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Caches the initialization check: -1 means unknown, 1 means true and 0 means false. No field
     * is examined.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each non-default field in field-number order, then the unknown fields. isStringEmpty
     * accepts either stored form, so writing does not force a String or ByteString conversion on
     * the message.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Empty strings are skipped, so a field set to "" and a field left unset encode identically.
      if (!GeneratedMessageV3.isStringEmpty(commodityDetailSource_)) {
        GeneratedMessageV3.writeString(output, 1, commodityDetailSource_);
      }
      if (!GeneratedMessageV3.isStringEmpty(commodityId_)) {
        GeneratedMessageV3.writeString(output, 2, commodityId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(commodityName_)) {
        GeneratedMessageV3.writeString(output, 3, commodityName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(supplierId_)) {
        GeneratedMessageV3.writeString(output, 4, supplierId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(supplierName_)) {
        GeneratedMessageV3.writeString(output, 5, supplierName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(contentTypeName_)) {
        GeneratedMessageV3.writeString(output, 6, contentTypeName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(authorName_)) {
        GeneratedMessageV3.writeString(output, 7, authorName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publishTime_)) {
        GeneratedMessageV3.writeString(output, 8, publishTime_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channelId_)) {
        GeneratedMessageV3.writeString(output, 9, channelId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channelName_)) {
        GeneratedMessageV3.writeString(output, 10, channelName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(tag_)) {
        GeneratedMessageV3.writeString(output, 11, tag_);
      }
      // Counters are written as varints only when non-zero. A negative value sign-extends to 10
      // bytes, so reviewCount = -1 costs 11 bytes including its tag.
      if (reviewCount_ != 0) {
        output.writeInt32(12, reviewCount_);
      }
      if (!GeneratedMessageV3.isStringEmpty(link_)) {
        GeneratedMessageV3.writeString(output, 13, link_);
      }
      if (commentCount_ != 0) {
        output.writeInt32(14, commentCount_);
      }
      if (collectCount_ != 0) {
        output.writeInt32(15, collectCount_);
      }
      if (shareCount_ != 0) {
        output.writeInt32(16, shareCount_);
      }
      if (likeCount_ != 0) {
        output.writeInt32(17, likeCount_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publisherName_)) {
        GeneratedMessageV3.writeString(output, 18, publisherName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publisherId_)) {
        GeneratedMessageV3.writeString(output, 19, publisherId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(authPhone_)) {
        GeneratedMessageV3.writeString(output, 20, authPhone_);
      }
      // Unknown fields are written last, after field 20.
      getUnknownFields().writeTo(output);
    }

    /**
     * Mirrors writeTo field for field and caches the total in memoizedSize, which starts at -1.
     * The message is immutable, so the cached total never goes stale.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(commodityDetailSource_)) {
        // For a 3-byte value such as "abc", the size is 1 tag byte + 1 length byte + 3 = 5.
        size += GeneratedMessageV3.computeStringSize(1, commodityDetailSource_);
      }
      if (!GeneratedMessageV3.isStringEmpty(commodityId_)) {
        size += GeneratedMessageV3.computeStringSize(2, commodityId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(commodityName_)) {
        size += GeneratedMessageV3.computeStringSize(3, commodityName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(supplierId_)) {
        size += GeneratedMessageV3.computeStringSize(4, supplierId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(supplierName_)) {
        size += GeneratedMessageV3.computeStringSize(5, supplierName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(contentTypeName_)) {
        size += GeneratedMessageV3.computeStringSize(6, contentTypeName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(authorName_)) {
        size += GeneratedMessageV3.computeStringSize(7, authorName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publishTime_)) {
        size += GeneratedMessageV3.computeStringSize(8, publishTime_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channelId_)) {
        size += GeneratedMessageV3.computeStringSize(9, channelId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channelName_)) {
        size += GeneratedMessageV3.computeStringSize(10, channelName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(tag_)) {
        size += GeneratedMessageV3.computeStringSize(11, tag_);
      }
      if (reviewCount_ != 0) {
        // computeInt32Size counts the tag plus the varint. reviewCount = 300 gives 1 + 2 = 3
        // bytes, since 300 needs two 7-bit groups.
        size += CodedOutputStream
          .computeInt32Size(12, reviewCount_);
      }
      if (!GeneratedMessageV3.isStringEmpty(link_)) {
        size += GeneratedMessageV3.computeStringSize(13, link_);
      }
      if (commentCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(14, commentCount_);
      }
      if (collectCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(15, collectCount_);
      }
      if (shareCount_ != 0) {
        // shareCount has a 2-byte tag (128), so shareCount = 5 costs 2 + 1 = 3 bytes, against 2
        // bytes for the same value in collectCount.
        size += CodedOutputStream
          .computeInt32Size(16, shareCount_);
      }
      if (likeCount_ != 0) {
        size += CodedOutputStream
          .computeInt32Size(17, likeCount_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publisherName_)) {
        size += GeneratedMessageV3.computeStringSize(18, publisherName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(publisherId_)) {
        size += GeneratedMessageV3.computeStringSize(19, publisherId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(authPhone_)) {
        // Field 20 also has a 2-byte tag, so an 11-byte ASCII value costs 2 + 1 + 11 = 14 bytes.
        size += GeneratedMessageV3.computeStringSize(20, authPhone_);
      }
      // Unknown fields add their own encoded length, matching what writeTo appends.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares every field by value, with strings compared after decoding. A field held as a
     * String in one message and as a ByteString in the other therefore still compares equal, and
     * the getters may cache the decoded form in both messages.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CommodityDetailData)) {
        return super.equals(obj);
      }
      CommodityDetailData other = (CommodityDetailData) obj;

      if (!getCommodityDetailSource()
          .equals(other.getCommodityDetailSource())) return false;
      if (!getCommodityId()
          .equals(other.getCommodityId())) return false;
      if (!getCommodityName()
          .equals(other.getCommodityName())) return false;
      if (!getSupplierId()
          .equals(other.getSupplierId())) return false;
      if (!getSupplierName()
          .equals(other.getSupplierName())) return false;
      if (!getContentTypeName()
          .equals(other.getContentTypeName())) return false;
      if (!getAuthorName()
          .equals(other.getAuthorName())) return false;
      if (!getPublishTime()
          .equals(other.getPublishTime())) return false;
      if (!getChannelId()
          .equals(other.getChannelId())) return false;
      if (!getChannelName()
          .equals(other.getChannelName())) return false;
      if (!getTag()
          .equals(other.getTag())) return false;
      // Counters compare as ints. With no presence tracking, unset and 0 are the same value.
      if (getReviewCount()
          != other.getReviewCount()) return false;
      if (!getLink()
          .equals(other.getLink())) return false;
      if (getCommentCount()
          != other.getCommentCount()) return false;
      if (getCollectCount()
          != other.getCollectCount()) return false;
      if (getShareCount()
          != other.getShareCount()) return false;
      if (getLikeCount()
          != other.getLikeCount()) return false;
      if (!getPublisherName()
          .equals(other.getPublisherName())) return false;
      if (!getPublisherId()
          .equals(other.getPublisherId())) return false;
      if (!getAuthPhone()
          .equals(other.getAuthPhone())) return false;
      // Unknown fields must match as well, so otherwise identical records parsed from different
      // extra data are unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * Unlike CommodityDetail, every field contributes its number and value unconditionally,
     * because these fields have no presence. Equal messages still hash equally, since an absent
     * field is simply empty or zero.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + COMMODITYDETAILSOURCE_FIELD_NUMBER;
      // A string field's hash comes from its decoded String, so the stored form does not affect
      // the result.
      hash = (53 * hash) + getCommodityDetailSource().hashCode();
      hash = (37 * hash) + COMMODITYID_FIELD_NUMBER;
      hash = (53 * hash) + getCommodityId().hashCode();
      hash = (37 * hash) + COMMODITYNAME_FIELD_NUMBER;
      hash = (53 * hash) + getCommodityName().hashCode();
      hash = (37 * hash) + SUPPLIERID_FIELD_NUMBER;
      hash = (53 * hash) + getSupplierId().hashCode();
      hash = (37 * hash) + SUPPLIERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getSupplierName().hashCode();
      hash = (37 * hash) + CONTENTTYPENAME_FIELD_NUMBER;
      hash = (53 * hash) + getContentTypeName().hashCode();
      hash = (37 * hash) + AUTHORNAME_FIELD_NUMBER;
      hash = (53 * hash) + getAuthorName().hashCode();
      hash = (37 * hash) + PUBLISHTIME_FIELD_NUMBER;
      hash = (53 * hash) + getPublishTime().hashCode();
      hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
      hash = (53 * hash) + getChannelId().hashCode();
      hash = (37 * hash) + CHANNELNAME_FIELD_NUMBER;
      hash = (53 * hash) + getChannelName().hashCode();
      hash = (37 * hash) + TAG_FIELD_NUMBER;
      hash = (53 * hash) + getTag().hashCode();
      hash = (37 * hash) + REVIEWCOUNT_FIELD_NUMBER;
      // Counters add their int value directly instead of calling a hashCode method.
      hash = (53 * hash) + getReviewCount();
      hash = (37 * hash) + LINK_FIELD_NUMBER;
      hash = (53 * hash) + getLink().hashCode();
      hash = (37 * hash) + COMMENTCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getCommentCount();
      hash = (37 * hash) + COLLECTCOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getCollectCount();
      hash = (37 * hash) + SHARECOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getShareCount();
      hash = (37 * hash) + LIKECOUNT_FIELD_NUMBER;
      hash = (53 * hash) + getLikeCount();
      hash = (37 * hash) + PUBLISHERNAME_FIELD_NUMBER;
      hash = (53 * hash) + getPublisherName().hashCode();
      hash = (37 * hash) + PUBLISHERID_FIELD_NUMBER;
      hash = (53 * hash) + getPublisherId().hashCode();
      hash = (37 * hash) + AUTHPHONE_FIELD_NUMBER;
      hash = (53 * hash) + getAuthPhone().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parse overload shares PARSER, and with it the field handling of Builder.mergeFrom.
     */
    public static CommodityDetailData parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetailData parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetailData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetailData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetailData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommodityDetailData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommodityDetailData parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CommodityDetailData parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Length-prefixed reading, for streams that hold several CommodityDetailData records in a row.
     * It returns null at the end of the stream.
     */
    public static CommodityDetailData parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static CommodityDetailData parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CommodityDetailData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static CommodityDetailData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE.toBuilder(), an empty builder whose bit mask is 0.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Preloads the builder by merging, so prototype's empty strings and zero counters are skipped
     * and leave the builder's defaults in place.
     */
    public static Builder newBuilder(CommodityDetailData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Non-default instances are copied through mergeFrom, which flags only non-empty and non-zero
     * fields. Building the result again therefore gives an equal message.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent, so edits can notify an enclosing builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pb.CommodityDetailData}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pb.CommodityDetailData)
        CommodityDetailDataOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommodityDetailProto.internal_static_pb_CommodityDetailData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommodityDetailProto.internal_static_pb_CommodityDetailData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommodityDetailData.class, Builder.class);
      }

      // Construct using com.obvalio.sxlogkit.pb.CommodityDetailProto.CommodityDetailData.newBuilder()
      private Builder() {

      }

      /**
       * Builder attached to a parent. It is used when this record is edited inside
       * CommodityDetail.Builder through getDataBuilder.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);

      }
      /**
       * Restores every field to the constructor defaults and clears all 20 presence bits, so a
       * following buildPartial copies nothing.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        commodityDetailSource_ = "";
        commodityId_ = "";
        commodityName_ = "";
        supplierId_ = "";
        supplierName_ = "";
        contentTypeName_ = "";
        authorName_ = "";
        publishTime_ = "";
        channelId_ = "";
        channelName_ = "";
        tag_ = "";
        reviewCount_ = 0;
        link_ = "";
        commentCount_ = 0;
        collectCount_ = 0;
        shareCount_ = 0;
        likeCount_ = 0;
        publisherName_ = "";
        publisherId_ = "";
        authPhone_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        // Returns the CommodityDetailData descriptor, the same object the static getDescriptor
        // returns.
        return CommodityDetailProto.internal_static_pb_CommodityDetailData_descriptor;
      }

      @Override
      public CommodityDetailData getDefaultInstanceForType() {
        return CommodityDetailData.getDefaultInstance();
      }

      /**
       * Runs buildPartial plus the initialization check, which accepts any content for this type.
       */
      @Override
      public CommodityDetailData build() {
        CommodityDetailData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Skips the copy when no bit is set. The result then equals the default instance but is a
       * distinct object.
       */
      @Override
      public CommodityDetailData buildPartial() {
        CommodityDetailData result = new CommodityDetailData(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies only the flagged fields. For example, bitField0_ = 0x802 copies commodityId (0x2)
       * and reviewCount (0x800) and leaves the other 18 fields at the message's empty or zero
       * initializers.
       */
      private void buildPartial0(CommodityDetailData result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The stored object, either a String or a ByteString, is shared with the message. Both
          // types are immutable, so later builder edits replace the builder's reference rather
          // than change the shared object.
          result.commodityDetailSource_ = commodityDetailSource_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.commodityId_ = commodityId_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.commodityName_ = commodityName_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.supplierId_ = supplierId_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.supplierName_ = supplierName_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.contentTypeName_ = contentTypeName_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.authorName_ = authorName_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.publishTime_ = publishTime_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.channelId_ = channelId_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.channelName_ = channelName_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.tag_ = tag_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          // 0x800 is bit 11, one below field number 12. In general, each field's bit is 1 <<
          // (field number - 1).
          result.reviewCount_ = reviewCount_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.link_ = link_;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.commentCount_ = commentCount_;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.collectCount_ = collectCount_;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.shareCount_ = shareCount_;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.likeCount_ = likeCount_;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.publisherName_ = publisherName_;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.publisherId_ = publisherId_;
        }
        if (((from_bitField0_ & 0x00080000) != 0)) {
          // 0x80000 is 1 << 19, the bit for field 20 and the highest bit this mask uses.
          result.authPhone_ = authPhone_;
        }
      }

      /**
       * Delegates and narrows the return type to Builder.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These reflective setters only delegate to the superclass. The overrides narrow the return
       * type to Builder, so calls can keep chaining.
       */
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Fast path for the same type. Any other Message goes through the superclass's
       * descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof CommodityDetailData) {
          return mergeFrom((CommodityDetailData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges another record. Each non-empty string and each non-zero counter in other overwrites
       * the value here, while empty or zero fields in other leave this builder untouched. For
       * example, merging a record with commodityId "b" and likeCount 0 into a builder holding "a"
       * and 7 gives "b" and 7.
       */
      public Builder mergeFrom(CommodityDetailData other) {
        // Identity with the default instance means every field is empty or zero, so nothing would
        // change and the method returns early.
        if (other == CommodityDetailData.getDefaultInstance()) return this;
        // The emptiness test goes through the getter, which may decode and cache a String in
        // other. The raw stored object is then copied, so no re-encoding happens here.
        if (!other.getCommodityDetailSource().isEmpty()) {
          commodityDetailSource_ = other.commodityDetailSource_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getCommodityId().isEmpty()) {
          commodityId_ = other.commodityId_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getCommodityName().isEmpty()) {
          commodityName_ = other.commodityName_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getSupplierId().isEmpty()) {
          supplierId_ = other.supplierId_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getSupplierName().isEmpty()) {
          supplierName_ = other.supplierName_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getContentTypeName().isEmpty()) {
          contentTypeName_ = other.contentTypeName_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getAuthorName().isEmpty()) {
          authorName_ = other.authorName_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (!other.getPublishTime().isEmpty()) {
          publishTime_ = other.publishTime_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (!other.getChannelId().isEmpty()) {
          channelId_ = other.channelId_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (!other.getChannelName().isEmpty()) {
          channelName_ = other.channelName_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (!other.getTag().isEmpty()) {
          tag_ = other.tag_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        // Counters go through their setters, which flag the bit and call onChanged themselves.
        if (other.getReviewCount() != 0) {
          setReviewCount(other.getReviewCount());
        }
        if (!other.getLink().isEmpty()) {
          link_ = other.link_;
          bitField0_ |= 0x00001000;
          onChanged();
        }
        if (other.getCommentCount() != 0) {
          setCommentCount(other.getCommentCount());
        }
        if (other.getCollectCount() != 0) {
          setCollectCount(other.getCollectCount());
        }
        if (other.getShareCount() != 0) {
          setShareCount(other.getShareCount());
        }
        if (other.getLikeCount() != 0) {
          setLikeCount(other.getLikeCount());
        }
        if (!other.getPublisherName().isEmpty()) {
          publisherName_ = other.publisherName_;
          bitField0_ |= 0x00020000;
          onChanged();
        }
        if (!other.getPublisherId().isEmpty()) {
          publisherId_ = other.publisherId_;
          bitField0_ |= 0x00040000;
          onChanged();
        }
        if (!other.getAuthPhone().isEmpty()) {
          authPhone_ = other.authPhone_;
          bitField0_ |= 0x00080000;
          onChanged();
        }
        // Unknown fields from other are appended to those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads fields from the wire into this builder. A field that occurs more than once keeps the
       * last value read, which is also how a concatenation of two encodings merges.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input or at the current length limit, which ends
            // the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 rejects malformed UTF-8 with
                // InvalidProtocolBufferException, so parsed strings hold valid UTF-8.
                commodityDetailSource_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                commodityId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                commodityName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                supplierId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                supplierName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                contentTypeName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                authorName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              case 66: {
                publishTime_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 74: {
                channelId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              case 82: {
                channelName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              } // case 82
              case 90: {
                tag_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000400;
                break;
              } // case 90
              case 96: {
                // readInt32 reads a varint and keeps its low 32 bits, so a 10-byte negative
                // encoding comes back as the original negative int.
                reviewCount_ = input.readInt32();
                bitField0_ |= 0x00000800;
                break;
              } // case 96
              case 106: {
                link_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00001000;
                break;
              } // case 106
              case 112: {
                commentCount_ = input.readInt32();
                bitField0_ |= 0x00002000;
                break;
              } // case 112
              case 120: {
                collectCount_ = input.readInt32();
                bitField0_ |= 0x00004000;
                break;
              } // case 120
              // Tag 128 is field 16 with wire type 0. From field 16 on, the tags themselves span
              // two bytes, but readTag returns the full value.
              case 128: {
                shareCount_ = input.readInt32();
                bitField0_ |= 0x00008000;
                break;
              } // case 128
              case 136: {
                likeCount_ = input.readInt32();
                bitField0_ |= 0x00010000;
                break;
              } // case 136
              case 146: {
                publisherName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00020000;
                break;
              } // case 146
              case 154: {
                publisherId_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00040000;
                break;
              } // case 154
              case 162: {
                // Tag 162 = (20 << 3) | 2, the last field.
                authPhone_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00080000;
                break;
              } // case 162
              // Tags not listed above are stored as unknown fields. This includes a known field
              // number arriving with an unexpected wire type, for example field 1 as a varint with
              // tag 8.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Rethrows the wrapped IOException when the parse error only carries one.
          throw e.unwrapIOException();
        } finally {
          // Notifies a parent builder even when parsing stops with an exception.
          onChanged();
        } // finally
        return this;
      }
      /**
       * Presence bits for all 20 fields, with bit 1 << (n - 1) for field n. Setters, parsing and
       * merging set the bits; the clear methods reset them; buildPartial and buildPartial0 read
       * them.
       */
      private int bitField0_;

      /**
       * The builder's copy of field 1. Like the message field, it holds a String or a ByteString,
       * but it is not volatile.
       */
      private Object commodityDetailSource_ = "";
      /**
       * <pre>
       * 商品详情源
       * </pre>
       *
       * <code>string commodityDetailSource = 1;</code>
       * @return The commodityDetailSource.
       */
      public String getCommodityDetailSource() {
        // Decodes held bytes once and caches the resulting String.
        Object ref = commodityDetailSource_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          commodityDetailSource_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 商品详情源
       * </pre>
       *
       * <code>string commodityDetailSource = 1;</code>
       * @return The bytes for commodityDetailSource.
       */
      public ByteString
          getCommodityDetailSourceBytes() {
        // Encodes a held String once and caches the resulting bytes.
        Object ref = commodityDetailSource_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          commodityDetailSource_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 商品详情源
       * </pre>
       *
       * <code>string commodityDetailSource = 1;</code>
       * @param value The commodityDetailSource to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityDetailSource(
          String value) {
        // Null is rejected. An empty string is accepted and sets the bit, yet writeTo still omits
        // it, so it encodes the same as unset.
        if (value == null) { throw new NullPointerException(); }
        commodityDetailSource_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品详情源
       * </pre>
       *
       * <code>string commodityDetailSource = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommodityDetailSource() {
        // Restores the default text from the default instance, which is empty, and clears bit 0x1
        // so buildPartial0 does not copy the field.
        commodityDetailSource_ = getDefaultInstance().getCommodityDetailSource();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品详情源
       * </pre>
       *
       * <code>string commodityDetailSource = 1;</code>
       * @param value The bytes for commodityDetailSource to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityDetailSourceBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, giving the same
        // guarantee that parsing gives.
        checkByteStringIsUtf8(value);
        commodityDetailSource_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Field 2, bit 0x2, parsed from tag 18.
       */
      private Object commodityId_ = "";
      /**
       * <pre>
       * 商品ID
       * </pre>
       *
       * <code>string commodityId = 2;</code>
       * @return The commodityId.
       */
      public String getCommodityId() {
        Object ref = commodityId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          commodityId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 商品ID
       * </pre>
       *
       * <code>string commodityId = 2;</code>
       * @return The bytes for commodityId.
       */
      public ByteString
          getCommodityIdBytes() {
        Object ref = commodityId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          commodityId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 商品ID
       * </pre>
       *
       * <code>string commodityId = 2;</code>
       * @param value The commodityId to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityId(
          String value) {
        // Stores the String as given; the byte form is produced lazily by getCommodityIdBytes.
        if (value == null) { throw new NullPointerException(); }
        commodityId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品ID
       * </pre>
       *
       * <code>string commodityId = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommodityId() {
        // Resets to the empty default and clears bit 0x2.
        commodityId_ = getDefaultInstance().getCommodityId();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品ID
       * </pre>
       *
       * <code>string commodityId = 2;</code>
       * @param value The bytes for commodityId to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The UTF-8 check runs before storing, so an invalid value leaves the previous one in
        // place.
        checkByteStringIsUtf8(value);
        commodityId_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Field 3, bit 0x4, parsed from tag 26.
       */
      private Object commodityName_ = "";
      /**
       * <pre>
       * 商品名
       * </pre>
       *
       * <code>string commodityName = 3;</code>
       * @return The commodityName.
       */
      public String getCommodityName() {
        Object ref = commodityName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          commodityName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       *
       * <code>string commodityName = 3;</code>
       * @return The bytes for commodityName.
       */
      public ByteString
          getCommodityNameBytes() {
        Object ref = commodityName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          commodityName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       *
       * <code>string commodityName = 3;</code>
       * @param value The commodityName to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityName(
          String value) {
        // Null is rejected before the field or the bit changes.
        if (value == null) { throw new NullPointerException(); }
        commodityName_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       *
       * <code>string commodityName = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommodityName() {
        commodityName_ = getDefaultInstance().getCommodityName();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品名
       * </pre>
       *
       * <code>string commodityName = 3;</code>
       * @param value The bytes for commodityName to set.
       * @return This builder for chaining.
       */
      public Builder setCommodityNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        commodityName_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Field 4, bit 0x8, parsed from tag 34.
       */
      private Object supplierId_ = "";
      /**
       * <pre>
       * 商品供应商ID 
       * </pre>
       *
       * <code>string supplierId = 4;</code>
       * @return The supplierId.
       */
      public String getSupplierId() {
        Object ref = supplierId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          supplierId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 商品供应商ID 
       * </pre>
       *
       * <code>string supplierId = 4;</code>
       * @return The bytes for supplierId.
       */
      public ByteString
          getSupplierIdBytes() {
        Object ref = supplierId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          supplierId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 商品供应商ID 
       * </pre>
       *
       * <code>string supplierId = 4;</code>
       * @param value The supplierId to set.
       * @return This builder for chaining.
       */
      public Builder setSupplierId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        supplierId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品供应商ID 
       * </pre>
       *
       * <code>string supplierId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSupplierId() {
        supplierId_ = getDefaultInstance().getSupplierId();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品供应商ID 
       * </pre>
       *
       * <code>string supplierId = 4;</code>
       * @param value The bytes for supplierId to set.
       * @return This builder for chaining.
       */
      public Builder setSupplierIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        supplierId_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Field 5, bit 0x10, parsed from tag 42.
       */
      private Object supplierName_ = "";
      /**
       * <pre>
       * 商品供应商名称
       * </pre>
       *
       * <code>string supplierName = 5;</code>
       * @return The supplierName.
       */
      public String getSupplierName() {
        Object ref = supplierName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          supplierName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 商品供应商名称
       * </pre>
       *
       * <code>string supplierName = 5;</code>
       * @return The bytes for supplierName.
       */
      public ByteString
          getSupplierNameBytes() {
        Object ref = supplierName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          supplierName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 商品供应商名称
       * </pre>
       *
       * <code>string supplierName = 5;</code>
       * @param value The supplierName to set.
       * @return This builder for chaining.
       */
      public Builder setSupplierName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        supplierName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品供应商名称
       * </pre>
       *
       * <code>string supplierName = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearSupplierName() {
        supplierName_ = getDefaultInstance().getSupplierName();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 商品供应商名称
       * </pre>
       *
       * <code>string supplierName = 5;</code>
       * @param value The bytes for supplierName to set.
       * @return This builder for chaining.
       */
      public Builder setSupplierNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        supplierName_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Field 6, bit 0x20, parsed from tag 50.
       */
      private Object contentTypeName_ = "";
      /**
       * <pre>
       * 内容类型名
       * </pre>
       *
       * <code>string contentTypeName = 6;</code>
       * @return The contentTypeName.
       */
      public String getContentTypeName() {
        Object ref = contentTypeName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          contentTypeName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 内容类型名
       * </pre>
       *
       * <code>string contentTypeName = 6;</code>
       * @return The bytes for contentTypeName.
       */
      public ByteString
          getContentTypeNameBytes() {
        Object ref = contentTypeName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          contentTypeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 内容类型名
       * </pre>
       *
       * <code>string contentTypeName = 6;</code>
       * @param value The contentTypeName to set.
       * @return This builder for chaining.
       */
      public Builder setContentTypeName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        contentTypeName_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 内容类型名
       * </pre>
       *
       * <code>string contentTypeName = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearContentTypeName() {
        contentTypeName_ = getDefaultInstance().getContentTypeName();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 内容类型名
       * </pre>
       *
       * <code>string contentTypeName = 6;</code>
       * @param value The bytes for contentTypeName to set.
       * @return This builder for chaining.
       */
      public Builder setContentTypeNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        contentTypeName_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Field 7, bit 0x40, parsed from tag 58.
       */
      private Object authorName_ = "";
      /**
       * <pre>
       * 作者名
       * </pre>
       *
       * <code>string authorName = 7;</code>
       * @return The authorName.
       */
      public String getAuthorName() {
        Object ref = authorName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          authorName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 作者名
       * </pre>
       *
       * <code>string authorName = 7;</code>
       * @return The bytes for authorName.
       */
      public ByteString
          getAuthorNameBytes() {
        Object ref = authorName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          authorName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 作者名
       * </pre>
       *
       * <code>string authorName = 7;</code>
       * @param value The authorName to set.
       * @return This builder for chaining.
       */
      public Builder setAuthorName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        authorName_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 作者名
       * </pre>
       *
       * <code>string authorName = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearAuthorName() {
        authorName_ = getDefaultInstance().getAuthorName();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 作者名
       * </pre>
       *
       * <code>string authorName = 7;</code>
       * @param value The bytes for authorName to set.
       * @return This builder for chaining.
       */
      public Builder setAuthorNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        authorName_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Field 8, bit 0x80, parsed from tag 66. No format is enforced on the text.
       */
      private Object publishTime_ = "";
      /**
       * <pre>
       * 发布时间 
       * </pre>
       *
       * <code>string publishTime = 8;</code>
       * @return The publishTime.
       */
      public String getPublishTime() {
        Object ref = publishTime_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          publishTime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 发布时间 
       * </pre>
       *
       * <code>string publishTime = 8;</code>
       * @return The bytes for publishTime.
       */
      public ByteString
          getPublishTimeBytes() {
        Object ref = publishTime_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          publishTime_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 发布时间 
       * </pre>
       *
       * <code>string publishTime = 8;</code>
       * @param value The publishTime to set.
       * @return This builder for chaining.
       */
      public Builder setPublishTime(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        publishTime_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布时间 
       * </pre>
       *
       * <code>string publishTime = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearPublishTime() {
        publishTime_ = getDefaultInstance().getPublishTime();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布时间 
       * </pre>
       *
       * <code>string publishTime = 8;</code>
       * @param value The bytes for publishTime to set.
       * @return This builder for chaining.
       */
      public Builder setPublishTimeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        publishTime_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Field 9, bit 0x100, parsed from tag 74.
       */
      private Object channelId_ = "";
      /**
       * <pre>
       * 渠道ID
       * </pre>
       *
       * <code>string channelId = 9;</code>
       * @return The channelId.
       */
      public String getChannelId() {
        Object ref = channelId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          channelId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 渠道ID
       * </pre>
       *
       * <code>string channelId = 9;</code>
       * @return The bytes for channelId.
       */
      public ByteString
          getChannelIdBytes() {
        Object ref = channelId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          channelId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 渠道ID
       * </pre>
       *
       * <code>string channelId = 9;</code>
       * @param value The channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        channelId_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 渠道ID
       * </pre>
       *
       * <code>string channelId = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannelId() {
        channelId_ = getDefaultInstance().getChannelId();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 渠道ID
       * </pre>
       *
       * <code>string channelId = 9;</code>
       * @param value The bytes for channelId to set.
       * @return This builder for chaining.
       */
      public Builder setChannelIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        channelId_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * Field 10, bit 0x200, parsed from tag 82.
       */
      private Object channelName_ = "";
      /**
       * <pre>
       * 渠道名称 
       * </pre>
       *
       * <code>string channelName = 10;</code>
       * @return The channelName.
       */
      public String getChannelName() {
        Object ref = channelName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          channelName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 渠道名称 
       * </pre>
       *
       * <code>string channelName = 10;</code>
       * @return The bytes for channelName.
       */
      public ByteString
          getChannelNameBytes() {
        Object ref = channelName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          channelName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 渠道名称 
       * </pre>
       *
       * <code>string channelName = 10;</code>
       * @param value The channelName to set.
       * @return This builder for chaining.
       */
      public Builder setChannelName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        channelName_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 渠道名称 
       * </pre>
       *
       * <code>string channelName = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearChannelName() {
        channelName_ = getDefaultInstance().getChannelName();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 渠道名称 
       * </pre>
       *
       * <code>string channelName = 10;</code>
       * @param value The bytes for channelName to set.
       * @return This builder for chaining.
       */
      public Builder setChannelNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        channelName_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Field 11, bit 0x400, parsed from tag 90.
       */
      private Object tag_ = "";
      /**
       * <pre>
       * 标签
       * </pre>
       *
       * <code>string tag = 11;</code>
       * @return The tag.
       */
      public String getTag() {
        Object ref = tag_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          tag_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 标签
       * </pre>
       *
       * <code>string tag = 11;</code>
       * @return The bytes for tag.
       */
      public ByteString
          getTagBytes() {
        Object ref = tag_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          tag_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 标签
       * </pre>
       *
       * <code>string tag = 11;</code>
       * @param value The tag to set.
       * @return This builder for chaining.
       */
      public Builder setTag(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        tag_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 标签
       * </pre>
       *
       * <code>string tag = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearTag() {
        tag_ = getDefaultInstance().getTag();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 标签
       * </pre>
       *
       * <code>string tag = 11;</code>
       * @param value The bytes for tag to set.
       * @return This builder for chaining.
       */
      public Builder setTagBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        tag_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * Counter for field 12, bit 0x800. It starts at 0 by Java default.
       */
      private int reviewCount_ ;
      /**
       * <pre>
       * 评论总数
       * </pre>
       *
       * <code>int32 reviewCount = 12;</code>
       * @return The reviewCount.
       */
      @Override
      public int getReviewCount() {
        return reviewCount_;
      }
      /**
       * <pre>
       * 评论总数
       * </pre>
       *
       * <code>int32 reviewCount = 12;</code>
       * @param value The reviewCount to set.
       * @return This builder for chaining.
       */
      public Builder setReviewCount(int value) {

        // Any int is accepted, including negatives. Setting 0 still flags the bit, but writeTo
        // skips the value.
        reviewCount_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 评论总数
       * </pre>
       *
       * <code>int32 reviewCount = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearReviewCount() {
        // The bit is cleared and the value reset to 0, matching the message default.
        bitField0_ = (bitField0_ & ~0x00000800);
        reviewCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Field 13, bit 0x1000, parsed from tag 106.
       */
      private Object link_ = "";
      /**
       * <pre>
       * 链接
       * </pre>
       *
       * <code>string link = 13;</code>
       * @return The link.
       */
      public String getLink() {
        Object ref = link_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          link_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 链接
       * </pre>
       *
       * <code>string link = 13;</code>
       * @return The bytes for link.
       */
      public ByteString
          getLinkBytes() {
        Object ref = link_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          link_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 链接
       * </pre>
       *
       * <code>string link = 13;</code>
       * @param value The link to set.
       * @return This builder for chaining.
       */
      public Builder setLink(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        link_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 链接
       * </pre>
       *
       * <code>string link = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearLink() {
        link_ = getDefaultInstance().getLink();
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 链接
       * </pre>
       *
       * <code>string link = 13;</code>
       * @param value The bytes for link to set.
       * @return This builder for chaining.
       */
      public Builder setLinkBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        link_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * Field 14, bit 0x2000, parsed from tag 112.
       */
      private int commentCount_ ;
      /**
       * <pre>
       * 评论数 
       * </pre>
       *
       * <code>int32 commentCount = 14;</code>
       * @return The commentCount.
       */
      @Override
      public int getCommentCount() {
        return commentCount_;
      }
      /**
       * <pre>
       * 评论数 
       * </pre>
       *
       * <code>int32 commentCount = 14;</code>
       * @param value The commentCount to set.
       * @return This builder for chaining.
       */
      public Builder setCommentCount(int value) {

        // Stores the value without a range check and flags bit 0x2000.
        commentCount_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 评论数 
       * </pre>
       *
       * <code>int32 commentCount = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearCommentCount() {
        bitField0_ = (bitField0_ & ~0x00002000);
        commentCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Field 15, bit 0x4000, parsed from tag 120.
       */
      private int collectCount_ ;
      /**
       * <pre>
       * 收藏数
       * </pre>
       *
       * <code>int32 collectCount = 15;</code>
       * @return The collectCount.
       */
      @Override
      public int getCollectCount() {
        return collectCount_;
      }
      /**
       * <pre>
       * 收藏数
       * </pre>
       *
       * <code>int32 collectCount = 15;</code>
       * @param value The collectCount to set.
       * @return This builder for chaining.
       */
      public Builder setCollectCount(int value) {

        collectCount_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 收藏数
       * </pre>
       *
       * <code>int32 collectCount = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearCollectCount() {
        bitField0_ = (bitField0_ & ~0x00004000);
        collectCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Field 16, bit 0x8000, parsed from tag 128.
       */
      private int shareCount_ ;
      /**
       * <pre>
       * 分享数
       * </pre>
       *
       * <code>int32 shareCount = 16;</code>
       * @return The shareCount.
       */
      @Override
      public int getShareCount() {
        return shareCount_;
      }
      /**
       * <pre>
       * 分享数
       * </pre>
       *
       * <code>int32 shareCount = 16;</code>
       * @param value The shareCount to set.
       * @return This builder for chaining.
       */
      public Builder setShareCount(int value) {

        shareCount_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 分享数
       * </pre>
       *
       * <code>int32 shareCount = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearShareCount() {
        bitField0_ = (bitField0_ & ~0x00008000);
        shareCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Field 17, bit 0x10000, parsed from tag 136.
       */
      private int likeCount_ ;
      /**
       * <pre>
       * 点赞数
       * </pre>
       *
       * <code>int32 likeCount = 17;</code>
       * @return The likeCount.
       */
      @Override
      public int getLikeCount() {
        return likeCount_;
      }
      /**
       * <pre>
       * 点赞数
       * </pre>
       *
       * <code>int32 likeCount = 17;</code>
       * @param value The likeCount to set.
       * @return This builder for chaining.
       */
      public Builder setLikeCount(int value) {

        likeCount_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 点赞数
       * </pre>
       *
       * <code>int32 likeCount = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearLikeCount() {
        bitField0_ = (bitField0_ & ~0x00010000);
        likeCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * Field 18, bit 0x20000, parsed from tag 146.
       */
      private Object publisherName_ = "";
      /**
       * <pre>
       * 发布者名
       * </pre>
       *
       * <code>string publisherName = 18;</code>
       * @return The publisherName.
       */
      public String getPublisherName() {
        Object ref = publisherName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          publisherName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 发布者名
       * </pre>
       *
       * <code>string publisherName = 18;</code>
       * @return The bytes for publisherName.
       */
      public ByteString
          getPublisherNameBytes() {
        Object ref = publisherName_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          publisherName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 发布者名
       * </pre>
       *
       * <code>string publisherName = 18;</code>
       * @param value The publisherName to set.
       * @return This builder for chaining.
       */
      public Builder setPublisherName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        publisherName_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布者名
       * </pre>
       *
       * <code>string publisherName = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearPublisherName() {
        publisherName_ = getDefaultInstance().getPublisherName();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布者名
       * </pre>
       *
       * <code>string publisherName = 18;</code>
       * @param value The bytes for publisherName to set.
       * @return This builder for chaining.
       */
      public Builder setPublisherNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        publisherName_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /**
       * Field 19, bit 0x40000, parsed from tag 154.
       */
      private Object publisherId_ = "";
      /**
       * <pre>
       * 发布者ID
       * </pre>
       *
       * <code>string publisherId = 19;</code>
       * @return The publisherId.
       */
      public String getPublisherId() {
        Object ref = publisherId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          publisherId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 发布者ID
       * </pre>
       *
       * <code>string publisherId = 19;</code>
       * @return The bytes for publisherId.
       */
      public ByteString
          getPublisherIdBytes() {
        Object ref = publisherId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          publisherId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 发布者ID
       * </pre>
       *
       * <code>string publisherId = 19;</code>
       * @param value The publisherId to set.
       * @return This builder for chaining.
       */
      public Builder setPublisherId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        publisherId_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布者ID
       * </pre>
       *
       * <code>string publisherId = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearPublisherId() {
        publisherId_ = getDefaultInstance().getPublisherId();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 发布者ID
       * </pre>
       *
       * <code>string publisherId = 19;</code>
       * @param value The bytes for publisherId to set.
       * @return This builder for chaining.
       */
      public Builder setPublisherIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        publisherId_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }

      /**
       * Field 20, bit 0x80000, parsed from tag 162.
       */
      private Object authPhone_ = "";
      /**
       * <pre>
       * 绑定手机号
       * </pre>
       *
       * <code>string authPhone = 20;</code>
       * @return The authPhone.
       */
      public String getAuthPhone() {
        Object ref = authPhone_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          authPhone_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <pre>
       * 绑定手机号
       * </pre>
       *
       * <code>string authPhone = 20;</code>
       * @return The bytes for authPhone.
       */
      public ByteString
          getAuthPhoneBytes() {
        Object ref = authPhone_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8(
              (String) ref);
          authPhone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <pre>
       * 绑定手机号
       * </pre>
       *
       * <code>string authPhone = 20;</code>
       * @param value The authPhone to set.
       * @return This builder for chaining.
       */
      public Builder setAuthPhone(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        authPhone_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 绑定手机号
       * </pre>
       *
       * <code>string authPhone = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearAuthPhone() {
        // Resets to the empty default and clears the highest bit, 0x80000.
        authPhone_ = getDefaultInstance().getAuthPhone();
        bitField0_ = (bitField0_ & ~0x00080000);
        onChanged();
        return this;
      }
      /**
       * <pre>
       * 绑定手机号
       * </pre>
       *
       * <code>string authPhone = 20;</code>
       * @param value The bytes for authPhone to set.
       * @return This builder for chaining.
       */
      public Builder setAuthPhoneBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        authPhone_ = value;
        bitField0_ |= 0x00080000;
        onChanged();
        return this;
      }
      /**
       * Final overrides that only delegate, fixing the return type to Builder.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:pb.CommodityDetailData)
    }

    // @@protoc_insertion_point(class_scope:pb.CommodityDetailData)
    private static final CommodityDetailData DEFAULT_INSTANCE;
    static {
      // Created during class initialization with every string empty and every counter zero.
      // getDefaultInstance returns it, and so do the data fallbacks in CommodityDetail.
      DEFAULT_INSTANCE = new CommodityDetailData();
    }

    public static CommodityDetailData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser. Each call builds into its own fresh Builder.
     */
    private static final Parser<CommodityDetailData>
        PARSER = new AbstractParser<CommodityDetailData>() {
      @Override
      public CommodityDetailData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial message reflects every field read before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial, so the record is returned without the initialization check.
        return builder.buildPartial();
      }
    };

    public static Parser<CommodityDetailData> parser() {
      return PARSER;
    }

    @Override
    public Parser<CommodityDetailData> getParserForType() {
      return PARSER;
    }

    @Override
    public CommodityDetailData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table for CommodityDetailData, assigned once in the static block below
   * and read by getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_pb_CommodityDetailData_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_pb_CommodityDetailData_fieldAccessorTable;
  /**
   * The same pair for CommodityDetail.
   */
  private static final Descriptors.Descriptor
    internal_static_pb_CommodityDetail_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_pb_CommodityDetail_fieldAccessorTable;

  /**
   * Public access to the file descriptor that the static block builds. It includes both message
   * types and the link to CommonProto.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The file descriptor in serialized form, split into string literals joined with +. The
    // library parses it below; this code never reads it directly.
    String[] descriptorData = {
      "\n\025CommodityDetail.proto\022\002pb\032\014Common.prot" +
      "o\"\266\003\n\023CommodityDetailData\022\035\n\025commodityDe" +
      "tailSource\030\001 \001(\t\022\023\n\013commodityId\030\002 \001(\t\022\025\n" +
      "\rcommodityName\030\003 \001(\t\022\022\n\nsupplierId\030\004 \001(\t" +
      "\022\024\n\014supplierName\030\005 \001(\t\022\027\n\017contentTypeNam" +
      "e\030\006 \001(\t\022\022\n\nauthorName\030\007 \001(\t\022\023\n\013publishTi" +
      "me\030\010 \001(\t\022\021\n\tchannelId\030\t \001(\t\022\023\n\013channelNa" +
      "me\030\n \001(\t\022\013\n\003tag\030\013 \001(\t\022\023\n\013reviewCount\030\014 \001" +
      "(\005\022\014\n\004link\030\r \001(\t\022\024\n\014commentCount\030\016 \001(\005\022\024" +
      "\n\014collectCount\030\017 \001(\005\022\022\n\nshareCount\030\020 \001(\005" +
      "\022\021\n\tlikeCount\030\021 \001(\005\022\025\n\rpublisherName\030\022 \001" +
      "(\t\022\023\n\013publisherId\030\023 \001(\t\022\021\n\tauthPhone\030\024 \001(" +
      "\t\"T\n\017CommodityDetail\022\032\n\006common\030\001 \001(\0132\n.p" +
      "b.Common\022%\n\004data\030\002 \001(\0132\027.pb.CommodityDet" +
      "ailDataB4\n\027com.obvalio.sxlogkit.pbB\024Commo" +
      "dityDetailProtoZ\003/pbb\006proto3"
    };
    // Builds the file descriptor from the serialized data, resolving references against
    // CommonProto's descriptor, which supplies the Common type used by CommodityDetail's field 1.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Index 0 of the file's message types is taken as CommodityDetailData. The index follows the
    // order of types in the descriptor, so these two assignments depend on that order.
    internal_static_pb_CommodityDetailData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names are listed in field-number order. The table combines them with accessor
    // prefixes to find methods such as getCommodityId and setCommodityId on the message and
    // Builder classes.
    internal_static_pb_CommodityDetailData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_pb_CommodityDetailData_descriptor,
        new String[] { "CommodityDetailSource", "CommodityId", "CommodityName", "SupplierId", "SupplierName", "ContentTypeName", "AuthorName", "PublishTime", "ChannelId", "ChannelName", "Tag", "ReviewCount", "Link", "CommentCount", "CollectCount", "ShareCount", "LikeCount", "PublisherName", "PublisherId", "AuthPhone", });
    // Index 1 is taken as CommodityDetail.
    internal_static_pb_CommodityDetail_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // "Common" and "Data" resolve to getCommon/setCommon and getData/setData on the message and
    // its Builder.
    internal_static_pb_CommodityDetail_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_pb_CommodityDetail_descriptor,
        new String[] { "Common", "Data", });
    // Calling CommonProto's static getter forces that class's initialization if it has not already
    // happened.
    CommonProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
