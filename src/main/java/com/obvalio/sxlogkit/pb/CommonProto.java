/*
 * Defines the pb.Common protobuf message, which has nine string fields. Each field lives in one
 * Object slot holding either a String or its UTF-8 ByteString, and the slot switches to whichever
 * form a getter last asked for. A Builder gathers values through setters, merges or wire parsing,
 * and records each touched field in a bit mask; buildPartial then copies just the marked fields
 * into a new Common. Every parseFrom overload runs through the static PARSER, which drives
 * Builder.mergeFrom. writeTo and getSerializedSize emit the non-empty fields plus any unknown
 * fields kept from parsing, and the outer static block builds the descriptor and accessor table
 * that reflective access relies on.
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
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the file descriptor and the Common message type; the private constructor keeps it
 * from being instantiated.
 */
public final class CommonProto {
  private CommonProto() {}
  /**
   * The body is empty because this file declares no extension fields to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the lite overload; without it, overload resolution would pick this same
    // method and recurse until the stack overflows.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read view implemented by both Common and Common.Builder, so callers can read fields from
   * either one without building. Every field has a String getter and a Bytes getter that returns
   * the UTF-8 encoding of the same value.
   */
  public interface CommonOrBuilder extends MessageOrBuilder {
    String getCreatetime();

    ByteString getCreatetimeBytes();

    String getUuid();

    ByteString getUuidBytes();

    String getMeid();

    ByteString getMeidBytes();

    String getUserid();

    ByteString getUseridBytes();

    String getEvent();

    ByteString getEventBytes();

    String getAppid();

    ByteString getAppidBytes();

    String getLib();

    ByteString getLibBytes();

    String getLibVersion();

    ByteString getLibVersionBytes();

    String getAppVersion();

    ByteString getAppVersionBytes();
  }
  /**
   * Protobuf type {@code pb.Common}
   */
  public static final class Common extends GeneratedMessageV3 implements CommonOrBuilder {
    /**
     * Field numbers are used on the wire and mixed into hashCode. They must agree with the
     * descriptor data and with the tag values in Builder.mergeFrom.
     */
    public static final int CREATETIME_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, starting as the empty String. volatile makes the reference a
     * getter swaps in visible to other threads that read the same message.
     */
    private volatile Object createtime_ = "";
    public static final int UUID_FIELD_NUMBER = 2;
    private volatile Object uuid_ = "";
    public static final int MEID_FIELD_NUMBER = 3;
    private volatile Object meid_ = "";
    public static final int USERID_FIELD_NUMBER = 4;
    private volatile Object userid_ = "";
    public static final int EVENT_FIELD_NUMBER = 5;
    private volatile Object event_ = "";
    public static final int APPID_FIELD_NUMBER = 6;
    private volatile Object appid_ = "";
    public static final int LIB_FIELD_NUMBER = 7;
    private volatile Object lib_ = "";
    public static final int LIBVERSION_FIELD_NUMBER = 8;
    private volatile Object libVersion_ = "";
    public static final int APPVERSION_FIELD_NUMBER = 9;
    private volatile Object appVersion_ = "";
    /**
     * Cache for isInitialized: -1 means not computed yet, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    // Use Common.newBuilder() to construct.
    private Common(GeneratedMessageV3.Builder<?> builder) {
      // Fields that buildPartial0 does not overwrite keep their empty-string initializers.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and by newInstance. Every field starts at the empty string, which
     * is the proto3 default for a string.
     */
    private Common() {
      createtime_ = "";
      uuid_ = "";
      meid_ = "";
      userid_ = "";
      event_ = "";
      appid_ = "";
      lib_ = "";
      libVersion_ = "";
      appVersion_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // The base class calls this when it needs a blank instance of this message type.
      return new Common();
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the outer class's static state, so the first call runs the outer static block that
      // builds the descriptor.
      return CommonProto.internal_static_pb_Common_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to Common and its Builder on first use;
      // later calls get the table that is already bound.
      return CommonProto.internal_static_pb_Common_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Common.class, Common.Builder.class);
    }

    /**
     * <code>string createtime = 1;</code>
     * @return The createtime.
     */
    @Override
    public String getCreatetime() {
      // When the slot still holds bytes read off the wire, the getter decodes them once and stores
      // the String in place of the ByteString, so later calls return it directly. Parsing used
      // readStringRequireUtf8, so these bytes are already known to be valid UTF-8.
      Object ref = createtime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        createtime_ = s;
        return s;
      }
    }
    /**
     * <code>string createtime = 1;</code>
     * @return The bytes for createtime.
     */
    @Override
    public ByteString
        getCreatetimeBytes() {
      // Performs the reverse swap: it encodes the String once and caches the ByteString. If a
      // caller alternates between this getter and getCreatetime, the slot changes form on each
      // call and each call converts again.
      Object ref = createtime_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        createtime_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string uuid = 2;</code>
     * @return The uuid.
     */
    @Override
    public String getUuid() {
      // Decodes and caches lazily in the same way as getCreatetime. For example, stored bytes 0x61
      // 0x62 become "ab", and that String replaces the ByteString in uuid_.
      Object ref = uuid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        uuid_ = s;
        return s;
      }
    }
    /**
     * <code>string uuid = 2;</code>
     * @return The bytes for uuid.
     */
    @Override
    public ByteString
        getUuidBytes() {
      // The cached ByteString is what writeTo can emit without encoding again, as long as no
      // String getter swaps it back in the meantime.
      Object ref = uuid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        uuid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string meid = 3;</code>
     * @return The meid.
     */
    @Override
    public String getMeid() {
      // The String returned here is also the value equals and hashCode use for field 3.
      Object ref = meid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        meid_ = s;
        return s;
      }
    }
    /**
     * <code>string meid = 3;</code>
     * @return The bytes for meid.
     */
    @Override
    public ByteString
        getMeidBytes() {
      // Returns the stored ByteString unchanged when the slot already holds bytes, for example
      // right after parsing.
      Object ref = meid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        meid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string userid = 4;</code>
     * @return The userid.
     */
    @Override
    public String getUserid() {
      // If two threads decode at the same moment, each stores an equal String; whichever write
      // lands last stays, and both callers see the same text.
      Object ref = userid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userid_ = s;
        return s;
      }
    }
    /**
     * <code>string userid = 4;</code>
     * @return The bytes for userid.
     */
    @Override
    public ByteString
        getUseridBytes() {
      // Encoding an empty String gives an empty ByteString, and isStringEmpty still treats that as
      // unset.
      Object ref = userid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string event = 5;</code>
     * @return The event.
     */
    @Override
    public String getEvent() {
      // Parsed messages keep the bytes until this first read, so a message that is only forwarded
      // never decodes field 5.
      Object ref = event_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        event_ = s;
        return s;
      }
    }
    /**
     * <code>string event = 5;</code>
     * @return The bytes for event.
     */
    @Override
    public ByteString
        getEventBytes() {
      // Caches the encoded form, so a later getSerializedSize and writeTo pass can use bytes
      // without encoding the String again.
      Object ref = event_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        event_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string appid = 6;</code>
     * @return The appid.
     */
    @Override
    public String getAppid() {
      // Decodes once per swap; repeated calls that find a String cost only the instanceof check.
      Object ref = appid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appid_ = s;
        return s;
      }
    }
    /**
     * <code>string appid = 6;</code>
     * @return The bytes for appid.
     */
    @Override
    public ByteString
        getAppidBytes() {
      // The returned ByteString is the same object stored in appid_ until a String getter replaces
      // it.
      Object ref = appid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string lib = 7;</code>
     * @return The lib.
     */
    @Override
    public String getLib() {
      // Field 7 follows the same String/ByteString swap as the other eight fields.
      Object ref = lib_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        lib_ = s;
        return s;
      }
    }
    /**
     * <code>string lib = 7;</code>
     * @return The bytes for lib.
     */
    @Override
    public ByteString
        getLibBytes() {
      // Bytes returned here always match the text getLib would return, because one value is always
      // encoded from the other.
      Object ref = lib_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        lib_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string libVersion = 8;</code>
     * @return The libVersion.
     */
    @Override
    public String getLibVersion() {
      // A libVersion read from the wire stays as bytes until the first call here.
      Object ref = libVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        libVersion_ = s;
        return s;
      }
    }
    /**
     * <code>string libVersion = 8;</code>
     * @return The bytes for libVersion.
     */
    @Override
    public ByteString
        getLibVersionBytes() {
      // Encodes with UTF-8, the charset proto3 strings use on the wire.
      Object ref = libVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        libVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>string appVersion = 9;</code>
     * @return The appVersion.
     */
    @Override
    public String getAppVersion() {
      // Field 9 is the last declared field; its getters behave like those of field 1.
      Object ref = appVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appVersion_ = s;
        return s;
      }
    }
    /**
     * <code>string appVersion = 9;</code>
     * @return The bytes for appVersion.
     */
    @Override
    public ByteString
        getAppVersionBytes() {
      // Returns the UTF-8 form of appVersion and caches it in the slot.
      Object ref = appVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Later calls answer from the cache without checking again.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is required, so the first call stores 1 and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // isStringEmpty tests either form without converting it. Empty fields are skipped, so a
      // field set to "" and a field never set produce the same bytes.
      if (!GeneratedMessageV3.isStringEmpty(createtime_)) {
        // Fields are written in ascending field-number order. Each one goes out as a tag, a length
        // varint and its UTF-8 bytes.
        GeneratedMessageV3.writeString(output, 1, createtime_);
      }
      if (!GeneratedMessageV3.isStringEmpty(uuid_)) {
        GeneratedMessageV3.writeString(output, 2, uuid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(meid_)) {
        GeneratedMessageV3.writeString(output, 3, meid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(userid_)) {
        GeneratedMessageV3.writeString(output, 4, userid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(event_)) {
        GeneratedMessageV3.writeString(output, 5, event_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appid_)) {
        GeneratedMessageV3.writeString(output, 6, appid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(lib_)) {
        GeneratedMessageV3.writeString(output, 7, lib_);
      }
      if (!GeneratedMessageV3.isStringEmpty(libVersion_)) {
        GeneratedMessageV3.writeString(output, 8, libVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appVersion_)) {
        GeneratedMessageV3.writeString(output, 9, appVersion_);
      }
      // Unknown fields captured while parsing are written last, so data this schema does not know
      // survives a parse-and-write round trip.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call computes it. After that the cached value is
      // returned, because the field contents do not change once the message is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(createtime_)) {
        // computeStringSize counts a one-byte tag, the length varint and the bytes. "abc" in field
        // 1 gives 1 + 1 + 3 = 5; a 200-byte value needs a two-byte length, giving 1 + 2 + 200 =
        // 203.
        size += GeneratedMessageV3.computeStringSize(1, createtime_);
      }
      if (!GeneratedMessageV3.isStringEmpty(uuid_)) {
        size += GeneratedMessageV3.computeStringSize(2, uuid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(meid_)) {
        size += GeneratedMessageV3.computeStringSize(3, meid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(userid_)) {
        size += GeneratedMessageV3.computeStringSize(4, userid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(event_)) {
        size += GeneratedMessageV3.computeStringSize(5, event_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appid_)) {
        size += GeneratedMessageV3.computeStringSize(6, appid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(lib_)) {
        size += GeneratedMessageV3.computeStringSize(7, lib_);
      }
      if (!GeneratedMessageV3.isStringEmpty(libVersion_)) {
        size += GeneratedMessageV3.computeStringSize(8, libVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appVersion_)) {
        size += GeneratedMessageV3.computeStringSize(9, appVersion_);
      }
      // Adds the bytes of any unknown fields, so the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Identity shortcut that skips comparing all nine fields.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Common)) {
        // Objects that are not a Common fall back to the base class's comparison.
        return super.equals(obj);
      }
      Common other = (Common) obj;

      // Compares the decoded Strings, so a message holding bytes and another holding the same text
      // as a String are equal. Each getter call may convert and cache the field on either side.
      if (!getCreatetime()
          .equals(other.getCreatetime())) return false;
      if (!getUuid()
          .equals(other.getUuid())) return false;
      if (!getMeid()
          .equals(other.getMeid())) return false;
      if (!getUserid()
          .equals(other.getUserid())) return false;
      if (!getEvent()
          .equals(other.getEvent())) return false;
      if (!getAppid()
          .equals(other.getAppid())) return false;
      if (!getLib()
          .equals(other.getLib())) return false;
      if (!getLibVersion()
          .equals(other.getLibVersion())) return false;
      if (!getAppVersion()
          .equals(other.getAppVersion())) return false;
      // Two messages whose nine fields match but whose unknown fields differ are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means the hash has not been computed yet, so a hash that happens to come out as
      // exactly 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixing starts at 41 and adds the descriptor: 19 * 41 + d = 779 + d. Then, for each field,
      // the accumulator is multiplied by 37 plus the field number, and by 53 plus the value's
      // hash. int overflow wraps silently as it does in Java, and the order of the steps decides
      // the result.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
      hash = (53 * hash) + getCreatetime().hashCode();
      hash = (37 * hash) + UUID_FIELD_NUMBER;
      hash = (53 * hash) + getUuid().hashCode();
      hash = (37 * hash) + MEID_FIELD_NUMBER;
      hash = (53 * hash) + getMeid().hashCode();
      hash = (37 * hash) + USERID_FIELD_NUMBER;
      hash = (53 * hash) + getUserid().hashCode();
      hash = (37 * hash) + EVENT_FIELD_NUMBER;
      hash = (53 * hash) + getEvent().hashCode();
      hash = (37 * hash) + APPID_FIELD_NUMBER;
      hash = (53 * hash) + getAppid().hashCode();
      hash = (37 * hash) + LIB_FIELD_NUMBER;
      hash = (53 * hash) + getLib().hashCode();
      hash = (37 * hash) + LIBVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getLibVersion().hashCode();
      hash = (37 * hash) + APPVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAppVersion().hashCode();
      // Unknown fields are mixed in last, which keeps hashCode consistent with equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each byte-source overload hands its input to PARSER. On malformed input it throws
     * InvalidProtocolBufferException with the partly read message attached.
     */
    public static Common parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Common parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Common parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Common parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Common parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Common parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException rethrows an underlying stream failure as the original IOException
     * instead of wrapping it as a protocol error.
     */
    public static Common parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Common parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. It returns null if the stream is already at its end.
     */
    public static Common parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Common parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an existing CodedInputStream, which lets a caller keep using the same stream for
     * the input that follows.
     */
    public static Common parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Common parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the shared empty default; toBuilder recognises it and returns a bare Builder
     * without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Common prototype) {
      // Copies the prototype's non-empty fields and its unknown fields into a fresh builder.
      // Fields that are empty in the prototype stay empty.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For DEFAULT_INSTANCE the identity check skips merging an all-empty message into an empty
      // builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builds a builder attached to a parent builder, so onChanged calls in this builder reach
      // that parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code pb.Common}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:pb.Common)
        CommonOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Returns the same descriptor as Common.getDescriptor, so the builder and the message
        // describe one type.
        return CommonProto.internal_static_pb_Common_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the same accessor table the message uses, so reflective get and set work on the
        // builder as well.
        return CommonProto.internal_static_pb_Common_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Common.class, Common.Builder.class);
      }

      // Construct using com.obvalio.sxlogkit.pb.CommonProto.Common.newBuilder()
      private Builder() {

      }

      private Builder(
          BuilderParent parent) {
        // The parent passed here is what later onChanged calls notify.
        super(parent);

      }
      @Override
      public Builder clear() {
        // super.clear also drops the builder's unknown fields.
        super.clear();
        // Clearing the mask means a buildPartial straight after clear copies nothing, even before
        // the slots are reset.
        bitField0_ = 0;
        createtime_ = "";
        uuid_ = "";
        meid_ = "";
        userid_ = "";
        event_ = "";
        appid_ = "";
        lib_ = "";
        libVersion_ = "";
        appVersion_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommonProto.internal_static_pb_Common_descriptor;
      }

      @Override
      public Common getDefaultInstanceForType() {
        // Returns the shared empty instance whose fields are all "".
        return Common.getDefaultInstance();
      }

      @Override
      public Common build() {
        // Common.isInitialized always ends true, so build returns exactly what buildPartial
        // returns and never throws the exception below.
        Common result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Common buildPartial() {
        // The new message starts with every field at "" and receives only the fields whose bits
        // are set.
        Common result = new Common(this);
        // When no bit is set, no field was touched, and the per-field copy is skipped entirely.
        if (bitField0_ != 0) { buildPartial0(result); }
        // onBuilt records in the base builder that this state was handed out, so a later change is
        // reported to a parent builder again.
        onBuilt();
        return result;
      }

      private void buildPartial0(Common result) {
        // Bit n-1 stands for field n: 0x00000001 is createtime and 0x00000100 (1 << 8) is
        // appVersion. A mask of 0x00000011 copies only createtime and event.
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The reference is copied as it is, String or ByteString, and the message converts it
          // lazily on its own side.
          result.createtime_ = createtime_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.uuid_ = uuid_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.meid_ = meid_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.userid_ = userid_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.event_ = event_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.appid_ = appid_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.lib_ = lib_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.libVersion_ = libVersion_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          // appVersion uses the highest bit in use, 0x00000100; no bits above it belong to a
          // field.
          result.appVersion_ = appVersion_;
        }
      }

      @Override
      public Builder clone() {
        // This override and the ones after it only narrow the return type to Builder, so calls can
        // be chained.
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective set through a field descriptor. The base class routes it to the same storage
        // the typed setters use.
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
      @Override
      public Builder mergeFrom(Message other) {
        // Uses the typed merge when the other message is a Common. Any other message type goes
        // through the base class's descriptor-driven merge.
        if (other instanceof Common) {
          return mergeFrom((Common)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Common other) {
        // Merging the default instance would change nothing, so the method returns early and skips
        // onChanged.
        if (other == Common.getDefaultInstance()) return this;
        // Only non-empty values overwrite, so merging a message whose event is "" leaves this
        // builder's event as it was; a merge never clears a field. The getter call has just cached
        // a String in other, and that String is what gets copied next.
        if (!other.getCreatetime().isEmpty()) {
          createtime_ = other.createtime_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getUuid().isEmpty()) {
          uuid_ = other.uuid_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getMeid().isEmpty()) {
          meid_ = other.meid_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getUserid().isEmpty()) {
          userid_ = other.userid_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getEvent().isEmpty()) {
          event_ = other.event_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getAppid().isEmpty()) {
          appid_ = other.appid_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getLib().isEmpty()) {
          lib_ = other.lib_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (!other.getLibVersion().isEmpty()) {
          libVersion_ = other.libVersion_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (!other.getAppVersion().isEmpty()) {
          appVersion_ = other.appVersion_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        // Unknown fields from other are added to this builder's own unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        // Reports the change to a parent builder even when only unknown fields were merged.
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No field is required, so a builder is always ready to build.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // A null registry is rejected up front, even though this message reads no extensions.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is (field number << 3) | wire type. A string has wire type 2, so field 1
            // arrives as 8 + 2 = 10 and field 9 as 72 + 2 = 74. readTag returns 0 at the end of
            // input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                // Tag 0 ends the loop, so an empty input leaves the builder exactly as it was.
                done = true;
                break;
              case 10: {
                // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8. If the
                // field appears several times in the input, the last value read wins.
                createtime_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                // Field 2: (2 << 3) | 2 = 18.
                uuid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              case 26: {
                meid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              } // case 26
              case 34: {
                userid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              } // case 34
              case 42: {
                // Field 5: (5 << 3) | 2 = 42.
                event_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 50: {
                appid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              } // case 50
              case 58: {
                lib_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              } // case 58
              case 66: {
                libVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              } // case 66
              case 74: {
                // Field 9 is the highest known tag; any larger tag falls to default.
                appVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000100;
                break;
              } // case 74
              default: {
                // Tags this code does not recognise are kept in the unknown-field set; that
                // includes a known field number sent with another wire type, since it forms a
                // different tag. A false result means an end-group tag closed this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // Unwraps an I/O failure that was wrapped as a protocol error, so stream callers see the
          // original IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure as well, so a parent builder still learns about fields merged before
          // the error.
          onChanged();
        } // finally
        return this;
      }
      /**
       * One bit per field. Setters, merges and parsing set it when they store a value, the
       * matching clear method unsets it, and buildPartial0 reads it.
       */
      private int bitField0_;

      /**
       * Holds a String or a ByteString, just like the message's slot, and is handed over as it is
       * by buildPartial0.
       */
      private Object createtime_ = "";
      /**
       * <code>string createtime = 1;</code>
       * @return The createtime.
       */
      public String getCreatetime() {
        // Decodes bytes once and caches the String, the same lazy swap the message's getter
        // performs.
        Object ref = createtime_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          createtime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string createtime = 1;</code>
       * @return The bytes for createtime.
       */
      public ByteString
          getCreatetimeBytes() {
        // Encodes once and caches the ByteString in the builder's slot.
        Object ref = createtime_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          createtime_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string createtime = 1;</code>
       * @param value The createtime to set.
       * @return This builder for chaining.
       */
      public Builder setCreatetime(
          String value) {
        // Null is rejected. An empty string is accepted and sets the bit, but writeTo still leaves
        // the field out.
        if (value == null) { throw new NullPointerException(); }
        createtime_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string createtime = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCreatetime() {
        // Takes the default's value, "", and clears bit 0, so buildPartial0 leaves the message's
        // own "" in place.
        createtime_ = getDefaultInstance().getCreatetime();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string createtime = 1;</code>
       * @param value The bytes for createtime to set.
       * @return This builder for chaining.
       */
      public Builder setCreatetimeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Throws IllegalArgumentException when the bytes are not valid UTF-8, so the String
        // getters can decode them later without error.
        checkByteStringIsUtf8(value);
        createtime_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 2, tracked by bit 0x00000002.
       */
      private Object uuid_ = "";
      /**
       * <code>string uuid = 2;</code>
       * @return The uuid.
       */
      public String getUuid() {
        Object ref = uuid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          uuid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string uuid = 2;</code>
       * @return The bytes for uuid.
       */
      public ByteString
          getUuidBytes() {
        Object ref = uuid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          uuid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string uuid = 2;</code>
       * @param value The uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuid(
          String value) {
        // Sets bit 1, so a mask of 0x00000001 becomes 0x00000003.
        if (value == null) { throw new NullPointerException(); }
        uuid_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>string uuid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearUuid() {
        uuid_ = getDefaultInstance().getUuid();
        // ~0x00000002 is 0xFFFFFFFD, which clears only bit 1 and leaves the other eight field bits
        // as they were.
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>string uuid = 2;</code>
       * @param value The bytes for uuid to set.
       * @return This builder for chaining.
       */
      public Builder setUuidBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The bytes are checked before being stored, so an invalid value leaves both uuid_ and the
        // mask untouched.
        checkByteStringIsUtf8(value);
        uuid_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 3, tracked by bit 0x00000004.
       */
      private Object meid_ = "";
      /**
       * <code>string meid = 3;</code>
       * @return The meid.
       */
      public String getMeid() {
        Object ref = meid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          meid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string meid = 3;</code>
       * @return The bytes for meid.
       */
      public ByteString
          getMeidBytes() {
        Object ref = meid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          meid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string meid = 3;</code>
       * @param value The meid to set.
       * @return This builder for chaining.
       */
      public Builder setMeid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // The String reference itself is stored, with no conversion until getMeidBytes is called.
        meid_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>string meid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMeid() {
        // Resets to "" and clears bit 2.
        meid_ = getDefaultInstance().getMeid();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      /**
       * <code>string meid = 3;</code>
       * @param value The bytes for meid to set.
       * @return This builder for chaining.
       */
      public Builder setMeidBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        meid_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 4, tracked by bit 0x00000008.
       */
      private Object userid_ = "";
      /**
       * <code>string userid = 4;</code>
       * @return The userid.
       */
      public String getUserid() {
        Object ref = userid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          userid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string userid = 4;</code>
       * @return The bytes for userid.
       */
      public ByteString
          getUseridBytes() {
        Object ref = userid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string userid = 4;</code>
       * @param value The userid to set.
       * @return This builder for chaining.
       */
      public Builder setUserid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Storing a value replaces whatever form was there before, whether it came from parsing or
        // from a merge.
        userid_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>string userid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearUserid() {
        userid_ = getDefaultInstance().getUserid();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * <code>string userid = 4;</code>
       * @param value The bytes for userid to set.
       * @return This builder for chaining.
       */
      public Builder setUseridBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Same UTF-8 check as the other byte setters.
        checkByteStringIsUtf8(value);
        userid_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 5, tracked by bit 0x00000010.
       */
      private Object event_ = "";
      /**
       * <code>string event = 5;</code>
       * @return The event.
       */
      public String getEvent() {
        Object ref = event_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          event_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string event = 5;</code>
       * @return The bytes for event.
       */
      public ByteString
          getEventBytes() {
        Object ref = event_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          event_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string event = 5;</code>
       * @param value The event to set.
       * @return This builder for chaining.
       */
      public Builder setEvent(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Sets bit 4, so a mask of 0x00000001 becomes 0x00000011.
        event_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>string event = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEvent() {
        // Resets to "" and clears bit 4.
        event_ = getDefaultInstance().getEvent();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * <code>string event = 5;</code>
       * @param value The bytes for event to set.
       * @return This builder for chaining.
       */
      public Builder setEventBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        event_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 6, tracked by bit 0x00000020.
       */
      private Object appid_ = "";
      /**
       * <code>string appid = 6;</code>
       * @return The appid.
       */
      public String getAppid() {
        Object ref = appid_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          appid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string appid = 6;</code>
       * @return The bytes for appid.
       */
      public ByteString
          getAppidBytes() {
        Object ref = appid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string appid = 6;</code>
       * @param value The appid to set.
       * @return This builder for chaining.
       */
      public Builder setAppid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // onChanged on the next line tells a parent builder, if there is one, that this builder
        // changed.
        appid_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>string appid = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppid() {
        appid_ = getDefaultInstance().getAppid();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * <code>string appid = 6;</code>
       * @param value The bytes for appid to set.
       * @return This builder for chaining.
       */
      public Builder setAppidBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        appid_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 7, tracked by bit 0x00000040.
       */
      private Object lib_ = "";
      /**
       * <code>string lib = 7;</code>
       * @return The lib.
       */
      public String getLib() {
        Object ref = lib_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          lib_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string lib = 7;</code>
       * @return The bytes for lib.
       */
      public ByteString
          getLibBytes() {
        Object ref = lib_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          lib_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string lib = 7;</code>
       * @param value The lib to set.
       * @return This builder for chaining.
       */
      public Builder setLib(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Stores the String and sets bit 6.
        lib_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      /**
       * <code>string lib = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearLib() {
        lib_ = getDefaultInstance().getLib();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      /**
       * <code>string lib = 7;</code>
       * @param value The bytes for lib to set.
       * @return This builder for chaining.
       */
      public Builder setLibBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        lib_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 8, tracked by bit 0x00000080.
       */
      private Object libVersion_ = "";
      /**
       * <code>string libVersion = 8;</code>
       * @return The libVersion.
       */
      public String getLibVersion() {
        Object ref = libVersion_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          libVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string libVersion = 8;</code>
       * @return The bytes for libVersion.
       */
      public ByteString
          getLibVersionBytes() {
        Object ref = libVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          libVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string libVersion = 8;</code>
       * @param value The libVersion to set.
       * @return This builder for chaining.
       */
      public Builder setLibVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        libVersion_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>string libVersion = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearLibVersion() {
        libVersion_ = getDefaultInstance().getLibVersion();
        // ~0x00000080 clears bit 7 only.
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      /**
       * <code>string libVersion = 8;</code>
       * @param value The bytes for libVersion to set.
       * @return This builder for chaining.
       */
      public Builder setLibVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        libVersion_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Builder slot for field 9, tracked by bit 0x00000100.
       */
      private Object appVersion_ = "";
      /**
       * <code>string appVersion = 9;</code>
       * @return The appVersion.
       */
      public String getAppVersion() {
        Object ref = appVersion_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          appVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string appVersion = 9;</code>
       * @return The bytes for appVersion.
       */
      public ByteString
          getAppVersionBytes() {
        Object ref = appVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string appVersion = 9;</code>
       * @param value The appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        // Sets bit 8, the highest bit this builder uses.
        appVersion_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      /**
       * <code>string appVersion = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearAppVersion() {
        appVersion_ = getDefaultInstance().getAppVersion();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      /**
       * <code>string appVersion = 9;</code>
       * @param value The bytes for appVersion to set.
       * @return This builder for chaining.
       */
      public Builder setAppVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // The value is stored only after the UTF-8 check passes.
        checkByteStringIsUtf8(value);
        appVersion_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the whole unknown-field set; final stops subclasses from changing this
        // behaviour.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Combines the given unknown fields with the ones already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:pb.Common)
    }

    // @@protoc_insertion_point(class_scope:pb.Common)
    private static final Common DEFAULT_INSTANCE;
    static {
      // Shared empty message with every field "". getDefaultInstance returns it, and newBuilder
      // starts from it.
      DEFAULT_INSTANCE = new Common();
    }

    public static Common getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<Common>
        PARSER = new AbstractParser<Common>() {
      @Override
      public Common parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Parses into a fresh builder; a failure partway leaves what was read so far in that
        // builder.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // setUnfinishedMessage attaches the partly read message, so callers can inspect what
          // arrived before the error.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // A missing-required-field error is turned into a protocol exception with the partial
          // message attached, so every failure reaches callers as one exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // A plain stream failure is wrapped the same way and carries the partial message too.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Uses buildPartial rather than build; isInitialized is always true for this message, so
        // no check is skipped.
        return builder.buildPartial();
      }
    };

    /**
     * Exposes the shared parser so callers can parse without going through the static methods.
     */
    public static Parser<Common> parser() {
      return PARSER;
    }

    @Override
    public Parser<Common> getParserForType() {
      return PARSER;
    }

    @Override
    public Common getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once in the static block below and read by Common and its Builder for descriptor and
   * reflection calls.
   */
  private static final Descriptors.Descriptor
    internal_static_pb_Common_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_pb_Common_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor built in the static block.
    return descriptor;
  }
  /**
   * Assigned once in the static block, before any reader can see it.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string chunks; internalBuildGeneratedFileFrom joins
    // and parses them.
    String[] descriptorData = {
      "\n\014Common.proto\022\002pb\"\233\001\n\006Common\022\022\n\ncreat" +
      "etime\030\001 \001(\t\022\014\n\004uuid\030\002 \001(\t\022\014\n\004meid\030\003 \001(\t" +
      "\022\016\n\006userid\030\004 \001(\t\022\r\n\005event\030\005 \001(\t\022\r\n\005appid" +
      "\030\006 \001(\t\022\013\n\003lib\030\007 \001(\t\022\022\n\nlibVersion\030\010 \001(\t" +
      "\022\022\n\nappVersion\030\t \001(\tB+\n\027com.obvalio.sxlog" +
      "kit.pbB\013CommonProtoZ\003/pbb\006proto3"
    };
    // The empty array means this file depends on no other descriptor files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // get(0) takes the first message type the descriptor lists, which is the one
    // Common.getDescriptor returns.
    internal_static_pb_Common_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The library matches each name against accessor methods such as getCreatetime and
    // setCreatetime, in field-number order from 1 to 9. Renaming those methods or reordering this
    // array breaks reflective get and set.
    internal_static_pb_Common_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_pb_Common_descriptor,
        new String[] { "Createtime", "Uuid", "Meid", "Userid", "Event", "Appid", "Lib", "LibVersion", "AppVersion", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
