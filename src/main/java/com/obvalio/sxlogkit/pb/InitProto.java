/*
 * Defines two protobuf message types, InitData with nineteen string fields and Init, which nests a
 * CommonProto.Common as field 1 and an InitData as field 2, together with the file descriptor both
 * are described by. Static setup first builds that descriptor from serialized descriptor data and
 * CommonProto's descriptor, then takes each message's descriptor by index and pairs it with a
 * reflection accessor table. A built message is immutable; its nested Builder gathers values,
 * records set fields in a bit mask and copies them into a new message on build. Each static PARSER
 * reads the wire format through Builder.mergeFrom, and strings are held as either String or UTF-8
 * ByteString and converted on demand.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the descriptor and the two message classes; the private constructor below means it is
 * never instantiated and only its static members are used.
 */
public final class InitProto {
  private InitProto() {}
  /**
   * Assigned exactly once, in the static block that follows, and read through getDescriptor();
   * every descriptor and accessor table further down is derived from it, so it must be set before
   * those initializers run.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor kept as Java string literals that the library turns back into
    // bytes. Its message order, field numbers and field names must agree with the index lookups,
    // name lists and tag cases below, so it cannot be changed without changing them too.
    String[] descriptorData = {
      "\n\nInit.proto\022\002pb\032\014Common.proto\"\320\002\n\010InitData\022"
          + "\013\n\003mac\030\001 \001(\t\022\024\n\014manufacturer\030\002 \001(\t\022\r\n\005m"
          + "odel\030\003 \001(\t\022\n\n\002os\030\004 \001(\t\022\021\n\tosVersion\030\005 \001"
          + "(\t\022\017\n\007carrier\030\006 \001(\t\022\023\n\013networkType\030\007 \001(\t\022"
          + "\n\n\002ip\030\010 \001(\t\022\017\n\007appName\030\t \001(\t\022\022\n\nappVersi"
          + "on\030\n \001(\t\022\024\n\014buildVersion\030\013 \001(\t\022\013\n\003lib\030\014 "
          + "\001(\t\022\022\n\nlibVersion\030\r \001(\t\022\024\n\014platformType\030\016"
          + " \001(\t\022\017\n\007channel\030\017 \001(\t\022\017\n\007referer\030\020 \001(\t\022\014"
          + "\n\004oaid\030\021 \001(\t\022\014\n\004IDFA\030\022 \001(\t\022\021\n\tuserAgent\030"
          + "\023 \001(\t\">\n\004Init\022\032\n\006common\030\001 \001(\0132\n.pb.Commo"
          + "n\022\032\n\004data\030\002 \001(\0132\014.pb.InitDataB(\n\026com.gov"
          + "ose.sxlogkit.pbB\tInitProtoZ\003/pbb\006proto3"
    };
    // Parses the data and links it against the listed dependencies; CommonProto's descriptor is
    // needed because Init's field 1 is of type CommonProto.Common, and a missing dependency would
    // make this class fail to initialize.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.obvalio.sxlogkit.pb.CommonProto.getDescriptor(),
        });
  }
  /**
   * Returns the file descriptor built in the static block; callers reach message and field
   * descriptors from it.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Message type at index 0 serves as InitData's descriptor. Java runs static initializers in text
   * order, so this runs after the block above has set descriptor; placed earlier, getDescriptor()
   * would return null and the get call would throw.
   */
  private static final Descriptors.Descriptor
    internal_static_pb_InitData_descriptor =
      getDescriptor().getMessageTypes().get(0);
  /**
   * Final but left unassigned here; the static block below gives it a value once the InitData
   * descriptor above exists.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_pb_InitData_fieldAccessorTable;
  /**
   * Message type at index 1 serves as Init's descriptor; the index order must match the order of
   * messages in the serialized data.
   */
  private static final Descriptors.Descriptor
    internal_static_pb_Init_descriptor =
      getDescriptor().getMessageTypes().get(1);
  /**
   * Assigned in the static block below, after internal_static_pb_Init_descriptor has been read.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_pb_Init_fieldAccessorTable;
  static {
    // One camel-case name per InitData field, in descriptor field order (numbers 1 to 19). The
    // accessor table finds methods by prefixing these, so "OsVersion" leads to getOsVersion,
    // setOsVersion and clearOsVersion, and "IDFA" to getIDFA; a misspelt or reordered entry breaks
    // reflection access to that field.
    String[] inTypedescriptorNames = {
        "Mac",
        "Manufacturer",
        "Model",
        "Os",
        "OsVersion",
        "Carrier",
        "NetworkType",
        "Ip",
        "AppName",
        "AppVersion",
        "BuildVersion",
        "Lib",
        "LibVersion",
        "PlatformType",
        "Channel",
        "Referer",
        "Oaid",
        "IDFA",
        "UserAgent",
    };
    // Creates the table now, while the methods behind each name are looked up later, the first
    // time ensureFieldAccessorsInitialized is called with the message and builder classes.
    internal_static_pb_InitData_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_pb_InitData_descriptor,
        inTypedescriptorNames);
    // Names for Init's two fields, again in field order, so "Common" resolves to getCommon,
    // hasCommon, setCommon and "Data" to the data accessors.
    String[] strDescriptorNames = {
        "Common",
        "Data",
    };
    // Pairs Init's descriptor with its two names; like the InitData table, its accessors are
    // resolved lazily.
    internal_static_pb_Init_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_pb_Init_descriptor,
        strDescriptorNames);
    // Touches CommonProto so that its class is initialized; the returned descriptor is discarded.
    CommonProto.getDescriptor();
  }
  /**
   * Forwards to the lite overload through a cast, so both overloads do the same work.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Empty because neither message type here declares extensions; a registry passed in is left
   * unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view shared by Init and Init.Builder, so code can read either an immutable message
   * or a builder in progress through one type.
   */
  public interface InitOrBuilder extends
      MessageOrBuilder {

    /**
     * Presence test for the nested message; getCommon alone cannot tell an unset field from one
     * set to an empty Common, since both return an empty message.
     */
    boolean hasCommon();

    CommonProto.Common getCommon();

    CommonProto.CommonOrBuilder getCommonOrBuilder();

    /**
     * Presence test for field 2, kept apart from getData for the same reason as hasCommon.
     */
    boolean hasData();

    InitData getData();

    InitDataOrBuilder getDataOrBuilder();
  }
  /**
   * Immutable message holding an optional Common (field 1) and an optional InitData (field 2);
   * absent fields are stored as null and read back as default instances.
   */
  public static final class Init extends
                        GeneratedMessageV3 implements
      InitOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial0 then writes the two field values directly into the new object.
     */
    private Init(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves common_ and data_ null, so an instance made here reports both fields absent;
     * DEFAULT_INSTANCE and newInstance rely on this.
     */
    private Init() {
    }
    /**
     * Hook the library calls to obtain an empty Init; the unused parameter only restricts who can
     * call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Init();
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InitProto.internal_static_pb_Init_descriptor;
    }

    /**
     * Supplies the reflection table, passing both classes so the lazy lookup can find getters on
     * Init and setters on Builder.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InitProto.internal_static_pb_Init_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Init.class, Builder.class);
    }

    /**
     * Wire tag for this field is 1 << 3 | 2 = 10, since embedded messages use wire type 2;
     * Builder.mergeFrom matches on that value.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Null means absent. Only Builder.buildPartial0 assigns it, and only when the builder's bit
     * 0x1 is set.
     */
    private CommonProto.Common common_;
    @Override
    public boolean hasCommon() {
      return common_ != null;
    }
    /**
     * Falls back to Common's shared default instance, so callers never receive null even when the
     * field is absent.
     */
    @Override
    public CommonProto.Common getCommon() {
      return common_ == null ? CommonProto.Common.getDefaultInstance() : common_;
    }
    /**
     * The message is immutable, so the value itself serves as the OrBuilder view.
     */
    @Override
    public CommonProto.CommonOrBuilder getCommonOrBuilder() {
      return getCommon();
    }

    /**
     * Wire tag for field 2 is 2 << 3 | 2 = 18, the case Builder.mergeFrom handles for data.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Null means absent; set by buildPartial0 only when bit 0x2 is set in the builder.
     */
    private InitData data_;
    @Override
    public boolean hasData() {
      return data_ != null;
    }
    /**
     * Returns InitData's default instance, with all nineteen strings empty, when the field is
     * absent.
     */
    @Override
    public InitData getData() {
      return data_ == null ? InitData.getDefaultInstance() : data_;
    }
    @Override
    public InitDataOrBuilder getDataOrBuilder() {
      return getData();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 0 false, 1 true. Neither field is
     * required, so the first check stores 1 and later calls return at once.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes field 1 before field 2 and skips a null field entirely, so an Init with only data set
     * yields just the tag 18 record plus any unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (common_ != null) {
        // Nested Common goes out as tag 10, a varint length, then its own bytes; getCommon() here
        // is known non-null because of the guard.
        output.writeMessage(1, getCommon());
      }
      if (data_ != null) {
        output.writeMessage(2, getData());
      }
      // Fields that parsing did not recognise are written back after the known ones, so a parse
      // and re-serialize keeps them.
      getUnknownFields().writeTo(output);
    }

    /**
     * Byte count that writeTo would produce, memoized in memoizedSize with -1 as the
     * not-yet-computed mark. For example, present data whose encoding is 5 bytes adds 1 byte of
     * tag, 1 byte of length and 5 bytes, 7 in all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (common_ != null) {
        // computeMessageSize counts the tag, the length varint and the nested size, so an empty
        // Common still adds 2 bytes.
        size += CodedOutputStream
          .computeMessageSize(1, getCommon());
      }
      if (data_ != null) {
        size += CodedOutputStream
          .computeMessageSize(2, getData());
      }
      size += getUnknownFields().getSerializedSize();
      // Safe to cache because a built Init never changes after construction.
      memoizedSize = size;
      return size;
    }

    /**
     * Two Init values are equal when presence, nested values and unknown fields all match.
     * Presence is compared first, so an Init with common unset and one with common set to an empty
     * Common differ although getCommon() returns equal values.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Init)) {
        // For objects that are not Init the superclass comparison decides, which goes through
        // descriptors and field values rather than these fields.
        return super.equals(obj);
      }
      Init other = (Init) obj;

      if (hasCommon() != other.hasCommon()) {
        return false;
      }
      if (hasCommon()) {
        if (!getCommon()
            .equals(other.getCommon())) {
          return false;
        }
      }
      if (hasData() != other.hasData()) {
        return false;
      }
      if (hasData()) {
        if (!getData()
            .equals(other.getData())) {
          return false;
        }
      }
      // Unknown fields count, so two messages parsed from inputs with different unrecognised
      // records are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    /**
     * Starts from 41, mixes in the descriptor's hash with 19, then for each present field its
     * number with 37 and its value's hash with 53, and finally unknown fields with 29. With
     * nothing set and no unknown fields the result is 29 * (779 + d) + u, where d is the
     * descriptor hash and u the empty unknown-field hash.
     */
    @Override
    public int hashCode() {
      // Zero marks "not yet computed", so the cached value is reused only after one full
      // computation.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasCommon()) {
        hash = (37 * hash) + COMMON_FIELD_NUMBER;
        hash = (53 * hash) + getCommon().hashCode();
      }
      if (hasData()) {
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + getData().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each byte-source overload hands the input to PARSER, which builds the message and then
     * checks initialization; malformed input raises InvalidProtocolBufferException.
     */
    public static Init parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Init parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Init parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Init parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Init parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Init parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants route through parseWithIOException so stream read errors surface as
     * IOException rather than being wrapped in a protobuf exception.
     */
    public static Init parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Init parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several Init values
     * can be written one after another on one stream.
     */
    public static Init parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Init parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream up to its current limit or end.
     */
    public static Init parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Init parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Every new builder comes from the default instance, which toBuilder turns into an empty
     * Builder without any merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so the builder begins with copies of the prototype's
     * present fields and unknown fields.
     */
    public static Builder newBuilder(Init prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The identity check skips a needless merge for the default instance; any other instance is
     * merged into a fresh Builder, field by field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder variant used when this message sits inside a parent builder; the parent link lets
     * edits here mark the parent as changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Returns getDefaultInstanceForType() typed as MessageLite; this and the two methods below
     * only delegate.
     */
    public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }
    public MessageLite.Builder newBuilderForType_2() {
      return newBuilderForType();
    }
    public MessageLite.Builder toBuilder_2() {
      return toBuilder();
    }

    public static Init getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty Init, built with the no-arg constructor so both fields are absent; several
     * methods compare against it by identity.
     */
    private static final Init DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Init();
    }

    public static Parser<Init> parser() {
      return PARSER;
    }

    @Override
    public Parser<Init> getParserForType() {
      return PARSER;
    }

    @Override
    public Init getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser; each call makes its own Builder, so no parse state is kept between
     * calls.
     */
    private static final Parser<Init>
        PARSER = new AbstractParser<Init>() {
      @Override
      public Init parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // A fresh empty builder receives the decoded fields; nothing else shares it.
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Whatever was decoded before the failure is attached to the exception, so a caller can
          // inspect the partial message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // Converts the initialization failure into the parser's exception type while still
          // attaching the partial result.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Any other I/O failure is wrapped so parsePartialFrom only throws
          // InvalidProtocolBufferException.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial skips the initialization check; here that check always passes anyway, since
        // neither field is required.
        return builder.buildPartial();
      }
    };

    /**
     * Mutable builder for Init. Bit 0x1 of bitField0_ marks common as set and 0x2 marks data; each
     * field lives either in a plain reference or, once a nested builder is requested, in a
     * SingleFieldBuilderV3, never both at once.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        InitOrBuilder {
      /**
       * Delegates to build(); the result is the same Init typed as MessageLite.
       */
      public MessageLite build_2() {
        return build();
      }
      public MessageLite buildPartial_2() {
        return buildPartial();
      }
      public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      /**
       * Same descriptor as Init.getDescriptor(), reachable from the builder type.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return InitProto.internal_static_pb_Init_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return InitProto.internal_static_pb_Init_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Init.class, Builder.class);
      }

      private Builder() {
      }
      /**
       * Used by newBuilderForType(BuilderParent); the parent receives change notices from this
       * builder.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      /**
       * Resets the builder to the empty state: bits cleared, plain values nulled and any nested
       * builders disposed, so a later build yields an Init with both fields absent.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        common_ = null;
        if (commonBuilder_ != null) {
          // Disposing detaches the nested builder from this one, so a nested builder a caller
          // still holds no longer reports changes here.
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

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InitProto.internal_static_pb_Init_descriptor;
      }

      @Override
      public Init getDefaultInstanceForType() {
        return Init.getDefaultInstance();
      }

      /**
       * Builds and then enforces initialization; with no required fields this never throws here,
       * but build is still the entry that would report a missing required field.
       */
      @Override
      public Init build() {
        Init result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and copies fields only when at least one bit is set; with bitField0_
       * == 0 both fields stay null in the result.
       */
      @Override
      public Init buildPartial() {
        Init result = new Init(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        // Tells the superclass the builder has been built, which affects how later change notices
        // go to a parent.
        onBuilt();
        return result;
      }

      /**
       * Copies each set field into the result. A nested builder, when present, is built first, so
       * edits made through getCommonBuilder() end up in the message.
       */
      private void buildPartial0(Init result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // Bit 0x1 set with no nested builder copies the stored reference; with one, its built
          // message is used and common_ is ignored, being null in that state.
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
       * Narrows clone()'s return type to Builder; the copying is done by the superclass.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }

      /**
       * The reflection setters below only narrow the return type to Builder and leave the work to
       * the superclass.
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
       * Takes the typed path for Init values, which knows about presence; other message types go
       * through the generic reflection merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Init) {
          return mergeFrom((Init)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges only fields present in other, so an absent field never clears a value already in
       * this builder. Merging the default instance returns at once, since it has nothing present.
       */
      public Builder mergeFrom(Init other) {
        if (other == Init.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // Goes through mergeCommon, so an existing Common here is merged with other's Common
          // field by field rather than replaced.
          mergeCommon(other.getCommon());
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        // Unknown fields of other are appended to this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      /**
       * No required fields exist, so a builder is always considered initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tag-value records until end of input or an end-group tag, merging each into this
       * builder; later records for the same field merge with or replace earlier ones.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // An explicit null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input, which the first case treats as normal
            // termination.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2. The bytes are merged into the nested builder
              // rather than replacing it, so two field-1 records in one input that set different
              // Common fields combine into one Common holding both.
              case 10: {
                input.readMessage(
                    getCommonFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              }
              // Tag 18 is field 2 with wire type 2; like field 1, repeated records merge into a
              // single InitData.
              case 18: {
                input.readMessage(
                    getDataFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              }
              // Unrecognised tags are stored as unknown fields; parseUnknownField returns false on
              // an end-group tag, which ends this message.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Removes the protobuf wrapper from an underlying I/O failure, so stream errors reach
          // the caller as plain IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs even after a failure, so a parent builder learns of any fields already merged
          // before the error.
          onChanged();
        }
        return this;
      }
      /**
       * Presence bits for this builder: 0x1 for common and 0x2 for data. A bit stays set after
       * getCommonBuilder or getDataBuilder even when nothing is changed through them.
       */
      private int bitField0_;

      /**
       * Holds common when no nested builder exists; null here means unset, or that commonBuilder_
       * now owns the value.
       */
      private CommonProto.Common common_;
      /**
       * Created on first need by getCommonFieldBuilder and kept until clear or clearCommon
       * disposes it.
       */
      private SingleFieldBuilderV3<
        CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;

      /**
       * Presence comes from the bit, not from a null check as in Init, because common_ is null
       * whenever the nested builder holds the value.
       */
      public boolean hasCommon() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * Reads from whichever holder is active; the nested builder's getMessage reflects edits made
       * through getCommonBuilder().
       */
      public CommonProto.Common getCommon() {
        if (commonBuilder_ == null) {
          return common_ == null ? CommonProto.Common.getDefaultInstance() : common_;
        } else {
          return commonBuilder_.getMessage();
        }
      }

      /**
       * Replaces common and sets bit 0x1. The null check covers only the plain path; with a nested
       * builder the value goes to commonBuilder_.setMessage instead.
       */
      public Builder setCommon(CommonProto.Common value) {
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
       * Builds builderForValue now, so later edits to that builder do not affect this one.
       */
      public Builder setCommon(
          CommonProto.Common.Builder builderForValue) {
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
       * Merges value into common. With bit 0x1 set and a stored non-default Common, the two are
       * merged through a nested builder; otherwise value is stored as is. For example, on a fresh
       * builder the field is unset, so value is kept by reference and no copy is made.
       */
      public Builder mergeCommon(CommonProto.Common value) {
        if (commonBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            common_ != null &&
            common_ != CommonProto.Common.getDefaultInstance()) {
            // getCommonBuilder() creates the nested builder from the current common_ and then
            // merges value into it.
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
       * Clears bit 0x1 and drops both holders, so the next build has common absent and hasCommon()
       * returns false.
       */
      public Builder clearCommon() {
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
       * Sets bit 0x1 before returning the nested builder, so merely calling this makes common
       * present; building right after yields an empty Common that writeTo encodes as 2 bytes (tag
       * 10, length 0).
       */
      public CommonProto.Common.Builder getCommonBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getCommonFieldBuilder().getBuilder();
      }
      /**
       * Gives a live view of the nested builder when one exists, otherwise the stored value or
       * Common's default instance.
       */
      public CommonProto.CommonOrBuilder getCommonOrBuilder() {
        if (commonBuilder_ != null) {
          return commonBuilder_.getMessageOrBuilder();
        } else {
          return common_ == null ?
              CommonProto.Common.getDefaultInstance() : common_;
        }
      }

      /**
       * Creates the nested builder lazily, seeded with the current value, linked to this builder
       * through getParentForChildren() so its edits mark this builder changed, and told whether
       * this builder is clean.
       */
      private SingleFieldBuilderV3<
        CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder>
          getCommonFieldBuilder() {
        if (commonBuilder_ == null) {
          commonBuilder_ = new SingleFieldBuilderV3<
            CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder>(
                getCommon(),
                getParentForChildren(),
                isClean());
          // From here on the nested builder owns the value; keeping common_ too would leave two
          // copies that could drift apart.
          common_ = null;
        }
        return commonBuilder_;
      }

      /**
       * Holds data while no nested builder exists; it is null when unset or when dataBuilder_ has
       * taken over.
       */
      private InitData data_;
      /**
       * Lazily created holder for an editable InitData, made by getDataFieldBuilder and dropped by
       * clear or clearData.
       */
      private SingleFieldBuilderV3<
        InitData, InitData.Builder, InitDataOrBuilder> dataBuilder_;

      /**
       * Reads bit 0x2 rather than data_, since data_ becomes null once dataBuilder_ exists.
       */
      public boolean hasData() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * Active holder first: the nested builder's current message when it exists, else data_ or
       * InitData's empty default.
       */
      public InitData getData() {
        if (dataBuilder_ == null) {
          return data_ == null ? InitData.getDefaultInstance() : data_;
        } else {
          return dataBuilder_.getMessage();
        }
      }

      /**
       * Stores value and sets bit 0x2; a null value throws only on the path without a nested
       * builder, the other path hands it to dataBuilder_.setMessage.
       */
      public Builder setData(InitData value) {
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
       * Captures builderForValue.build() at call time; editing builderForValue later changes
       * nothing here.
       */
      public Builder setData(
          InitData.Builder builderForValue) {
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
       * With bit 0x2 set and a non-default data_, merges field by field through a nested builder;
       * otherwise value simply becomes data_. Because InitData's merge copies only non-empty
       * strings, merging cannot blank a string already set here.
       */
      public Builder mergeData(InitData value) {
        if (dataBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            data_ != null &&
            data_ != InitData.getDefaultInstance()) {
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
       * Drops the value, the nested builder and bit 0x2, so built messages report hasData() false
       * until data is set again.
       */
      public Builder clearData() {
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
       * Marks data present and hands out the nested builder; edits made to it show up in the next
       * build of this Init.
       */
      public InitData.Builder getDataBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getDataFieldBuilder().getBuilder();
      }
      /**
       * Returns the nested builder itself when one exists, letting callers read unbuilt edits
       * without building.
       */
      public InitDataOrBuilder getDataOrBuilder() {
        if (dataBuilder_ != null) {
          return dataBuilder_.getMessageOrBuilder();
        } else {
          return data_ == null ?
              InitData.getDefaultInstance() : data_;
        }
      }

      /**
       * Same lazy pattern as getCommonFieldBuilder: seeds the nested builder from getData(), links
       * it to this builder as parent and passes the clean flag.
       */
      private SingleFieldBuilderV3<
        InitData, InitData.Builder, InitDataOrBuilder>
          getDataFieldBuilder() {
        if (dataBuilder_ == null) {
          dataBuilder_ = new SingleFieldBuilderV3<
            InitData, InitData.Builder, InitDataOrBuilder>(
                getData(),
                getParentForChildren(),
                isClean());
          // Ownership passes to dataBuilder_, so data_ is nulled and getData reads through the
          // nested builder from now on.
          data_ = null;
        }
        return dataBuilder_;
      }
      /**
       * Final override that narrows the return type; replacing the unknown field set goes through
       * the superclass.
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


    }

  }

  /**
   * Read-only view shared by InitData and its Builder. Each field has a String getter and a
   * ByteString getter holding the UTF-8 encoding of the same text; an unset field reads as the
   * empty string.
   */
  public interface InitDataOrBuilder extends
      MessageOrBuilder {

    /**
     * Returns the text of field 1; never null, with "" for an unset field.
     */
    String getMac();

    /**
     * UTF-8 bytes of field 1, useful when the caller wants bytes without a String conversion.
     */
    ByteString
        getMacBytes();

    String getManufacturer();

    ByteString
        getManufacturerBytes();

    String getModel();

    ByteString
        getModelBytes();

    String getOs();

    ByteString
        getOsBytes();

    String getOsVersion();

    ByteString
        getOsVersionBytes();

    String getCarrier();

    ByteString
        getCarrierBytes();

    String getNetworkType();

    ByteString
        getNetworkTypeBytes();

    String getIp();

    ByteString
        getIpBytes();

    String getAppName();

    ByteString
        getAppNameBytes();

    String getAppVersion();

    ByteString
        getAppVersionBytes();

    String getBuildVersion();

    ByteString
        getBuildVersionBytes();

    String getLib();

    ByteString
        getLibBytes();

    String getLibVersion();

    ByteString
        getLibVersionBytes();

    String getPlatformType();

    ByteString
        getPlatformTypeBytes();

    String getChannel();

    ByteString
        getChannelBytes();

    String getReferer();

    ByteString
        getRefererBytes();

    String getOaid();

    ByteString
        getOaidBytes();

    String getIDFA();

    ByteString
        getIDFABytes();

    String getUserAgent();

    ByteString
        getUserAgentBytes();
  }
  /**
   * Immutable message of nineteen proto3 strings. Unset and empty are the same state: empty
   * strings are not serialized, and equality and hashing compare every field's text.
   */
  public static final class InitData extends
                        GeneratedMessageV3 implements
      InitDataOrBuilder {
    private static final long serialVersionUID = 0L;
    private InitData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets all nineteen fields to "", so DEFAULT_INSTANCE and newInstance both yield a message
     * whose every getter returns the empty string.
     */
    private InitData() {
      mac_ = "";
      manufacturer_ = "";
      model_ = "";
      os_ = "";
      osVersion_ = "";
      carrier_ = "";
      networkType_ = "";
      ip_ = "";
      appName_ = "";
      appVersion_ = "";
      buildVersion_ = "";
      lib_ = "";
      libVersion_ = "";
      platformType_ = "";
      channel_ = "";
      referer_ = "";
      oaid_ = "";
      iDFA_ = "";
      userAgent_ = "";
    }
    /**
     * Library hook that returns a new empty InitData built by the no-arg constructor.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new InitData();
    }
    /**
     * Same descriptor object the static block took at index 0 of the file descriptor.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return InitProto.internal_static_pb_InitData_descriptor;
    }

    /**
     * Passes InitData and its Builder so that lazy reflection can bind, for instance, "Mac" to
     * getMac and setMac.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return InitProto.internal_static_pb_InitData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InitData.class, Builder.class);
    }

    /**
     * Field 1: wire tag 1 * 8 + 2 = 10, builder bit 0x1; this pattern of tag 8N + 2 and bit 1 <<
     * (N - 1) holds for each of the nineteen fields.
     */
    public static final int MAC_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile because getters replace it with the
     * other form while reading; both forms carry the same text, so a reader sees an equivalent
     * value whichever it gets.
     */
    private volatile Object mac_ = "";
    /**
     * When the stored form is bytes, decodes them as UTF-8 once and caches the String, so later
     * calls return without decoding.
     */
    @Override
    public String getMac() {
      Object ref = mac_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        mac_ = s;
        return s;
      }
    }
    /**
     * Opposite conversion: encodes a stored String as UTF-8 and caches the ByteString, so repeated
     * calls reuse one encoding. Alternating calls to getMac and getMacBytes convert each time.
     */
    @Override
    public ByteString
        getMacBytes() {
      Object ref = mac_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        mac_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 2: tag 18, builder bit 0x2.
     */
    public static final int MANUFACTURER_FIELD_NUMBER = 2;
    private volatile Object manufacturer_ = "";
    @Override
    public String getManufacturer() {
      Object ref = manufacturer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        manufacturer_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getManufacturerBytes() {
      Object ref = manufacturer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        manufacturer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 3: tag 26, builder bit 0x4.
     */
    public static final int MODEL_FIELD_NUMBER = 3;
    private volatile Object model_ = "";
    @Override
    public String getModel() {
      Object ref = model_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        model_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getModelBytes() {
      Object ref = model_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        model_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4: tag 34, builder bit 0x8.
     */
    public static final int OS_FIELD_NUMBER = 4;
    private volatile Object os_ = "";
    @Override
    public String getOs() {
      Object ref = os_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        os_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getOsBytes() {
      Object ref = os_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        os_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 5: tag 42, builder bit 0x10.
     */
    public static final int OSVERSION_FIELD_NUMBER = 5;
    private volatile Object osVersion_ = "";
    @Override
    public String getOsVersion() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        osVersion_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getOsVersionBytes() {
      Object ref = osVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        osVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 6: tag 50, builder bit 0x20.
     */
    public static final int CARRIER_FIELD_NUMBER = 6;
    private volatile Object carrier_ = "";
    @Override
    public String getCarrier() {
      Object ref = carrier_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        carrier_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getCarrierBytes() {
      Object ref = carrier_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        carrier_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7: tag 58, builder bit 0x40.
     */
    public static final int NETWORKTYPE_FIELD_NUMBER = 7;
    private volatile Object networkType_ = "";
    @Override
    public String getNetworkType() {
      Object ref = networkType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        networkType_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getNetworkTypeBytes() {
      Object ref = networkType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        networkType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 8: tag 66, builder bit 0x80.
     */
    public static final int IP_FIELD_NUMBER = 8;
    private volatile Object ip_ = "";
    @Override
    public String getIp() {
      Object ref = ip_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        ip_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getIpBytes() {
      Object ref = ip_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ip_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9: tag 74, builder bit 0x100.
     */
    public static final int APPNAME_FIELD_NUMBER = 9;
    private volatile Object appName_ = "";
    @Override
    public String getAppName() {
      Object ref = appName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        appName_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getAppNameBytes() {
      Object ref = appName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 10: tag 82, builder bit 0x200.
     */
    public static final int APPVERSION_FIELD_NUMBER = 10;
    private volatile Object appVersion_ = "";
    @Override
    public String getAppVersion() {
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
    @Override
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
     * Field 11: tag 90, builder bit 0x400.
     */
    public static final int BUILDVERSION_FIELD_NUMBER = 11;
    private volatile Object buildVersion_ = "";
    @Override
    public String getBuildVersion() {
      Object ref = buildVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        buildVersion_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getBuildVersionBytes() {
      Object ref = buildVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        buildVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 12: tag 98, builder bit 0x800.
     */
    public static final int LIB_FIELD_NUMBER = 12;
    private volatile Object lib_ = "";
    @Override
    public String getLib() {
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
    @Override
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
     * Field 13: tag 106, builder bit 0x1000.
     */
    public static final int LIBVERSION_FIELD_NUMBER = 13;
    private volatile Object libVersion_ = "";
    @Override
    public String getLibVersion() {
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
    @Override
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
     * Field 14: tag 114, builder bit 0x2000.
     */
    public static final int PLATFORMTYPE_FIELD_NUMBER = 14;
    private volatile Object platformType_ = "";
    @Override
    public String getPlatformType() {
      Object ref = platformType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        platformType_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getPlatformTypeBytes() {
      Object ref = platformType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        platformType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 15: tag 122, builder bit 0x4000; this is the last field whose tag fits in a single
     * varint byte.
     */
    public static final int CHANNEL_FIELD_NUMBER = 15;
    private volatile Object channel_ = "";
    @Override
    public String getChannel() {
      Object ref = channel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        channel_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getChannelBytes() {
      Object ref = channel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        channel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 16: tag 130, builder bit 0x8000. Since 130 exceeds 127 its varint takes two bytes, so
     * every encoded value of this and later fields costs one byte more than for fields 1 to 15.
     */
    public static final int REFERER_FIELD_NUMBER = 16;
    private volatile Object referer_ = "";
    @Override
    public String getReferer() {
      Object ref = referer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        referer_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getRefererBytes() {
      Object ref = referer_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        referer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 17: tag 138 (two varint bytes), builder bit 0x10000.
     */
    public static final int OAID_FIELD_NUMBER = 17;
    private volatile Object oaid_ = "";
    @Override
    public String getOaid() {
      Object ref = oaid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        oaid_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getOaidBytes() {
      Object ref = oaid_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        oaid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 18: tag 146 (two varint bytes), builder bit 0x20000.
     */
    public static final int IDFA_FIELD_NUMBER = 18;
    private volatile Object iDFA_ = "";
    @Override
    public String getIDFA() {
      Object ref = iDFA_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        iDFA_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getIDFABytes() {
      Object ref = iDFA_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        iDFA_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 19: tag 154 (two varint bytes), builder bit 0x40000, the highest bit this builder
     * uses.
     */
    public static final int USERAGENT_FIELD_NUMBER = 19;
    private volatile Object userAgent_ = "";
    @Override
    public String getUserAgent() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        userAgent_ = s;
        return s;
      }
    }
    @Override
    public ByteString
        getUserAgentBytes() {
      Object ref = userAgent_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userAgent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 unchecked, 1 initialized; with no required fields the first call stores 1 and returns
     * true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order, skipping each empty one, then appends unknown fields; an
     * InitData with only os set to "x" encodes as the three bytes tag 34, length 1, 'x'.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // isStringEmpty accepts either stored form, String or ByteString, so no conversion is forced
      // just to test for emptiness.
      if (!GeneratedMessageV3.isStringEmpty(mac_)) {
        GeneratedMessageV3.writeString(output, 1, mac_);
      }
      if (!GeneratedMessageV3.isStringEmpty(manufacturer_)) {
        GeneratedMessageV3.writeString(output, 2, manufacturer_);
      }
      if (!GeneratedMessageV3.isStringEmpty(model_)) {
        GeneratedMessageV3.writeString(output, 3, model_);
      }
      if (!GeneratedMessageV3.isStringEmpty(os_)) {
        GeneratedMessageV3.writeString(output, 4, os_);
      }
      if (!GeneratedMessageV3.isStringEmpty(osVersion_)) {
        GeneratedMessageV3.writeString(output, 5, osVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(carrier_)) {
        GeneratedMessageV3.writeString(output, 6, carrier_);
      }
      if (!GeneratedMessageV3.isStringEmpty(networkType_)) {
        GeneratedMessageV3.writeString(output, 7, networkType_);
      }
      if (!GeneratedMessageV3.isStringEmpty(ip_)) {
        GeneratedMessageV3.writeString(output, 8, ip_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appName_)) {
        GeneratedMessageV3.writeString(output, 9, appName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appVersion_)) {
        GeneratedMessageV3.writeString(output, 10, appVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(buildVersion_)) {
        GeneratedMessageV3.writeString(output, 11, buildVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(lib_)) {
        GeneratedMessageV3.writeString(output, 12, lib_);
      }
      if (!GeneratedMessageV3.isStringEmpty(libVersion_)) {
        GeneratedMessageV3.writeString(output, 13, libVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(platformType_)) {
        GeneratedMessageV3.writeString(output, 14, platformType_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channel_)) {
        GeneratedMessageV3.writeString(output, 15, channel_);
      }
      if (!GeneratedMessageV3.isStringEmpty(referer_)) {
        GeneratedMessageV3.writeString(output, 16, referer_);
      }
      if (!GeneratedMessageV3.isStringEmpty(oaid_)) {
        GeneratedMessageV3.writeString(output, 17, oaid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(iDFA_)) {
        GeneratedMessageV3.writeString(output, 18, iDFA_);
      }
      if (!GeneratedMessageV3.isStringEmpty(userAgent_)) {
        GeneratedMessageV3.writeString(output, 19, userAgent_);
      }
      // Unknown records captured during parsing are re-emitted after all known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Sums tag, length prefix and UTF-8 bytes for each non-empty field, then adds unknown fields,
     * and caches the total with -1 as the not-yet-computed mark. For example, mac "ab" adds 1 + 1
     * + 2 = 4 bytes, and referer "ab" adds 2 + 1 + 2 = 5 because tag 130 needs two bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(mac_)) {
        size += GeneratedMessageV3.computeStringSize(1, mac_);
      }
      if (!GeneratedMessageV3.isStringEmpty(manufacturer_)) {
        size += GeneratedMessageV3.computeStringSize(2, manufacturer_);
      }
      if (!GeneratedMessageV3.isStringEmpty(model_)) {
        size += GeneratedMessageV3.computeStringSize(3, model_);
      }
      if (!GeneratedMessageV3.isStringEmpty(os_)) {
        size += GeneratedMessageV3.computeStringSize(4, os_);
      }
      if (!GeneratedMessageV3.isStringEmpty(osVersion_)) {
        size += GeneratedMessageV3.computeStringSize(5, osVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(carrier_)) {
        size += GeneratedMessageV3.computeStringSize(6, carrier_);
      }
      if (!GeneratedMessageV3.isStringEmpty(networkType_)) {
        size += GeneratedMessageV3.computeStringSize(7, networkType_);
      }
      if (!GeneratedMessageV3.isStringEmpty(ip_)) {
        size += GeneratedMessageV3.computeStringSize(8, ip_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appName_)) {
        size += GeneratedMessageV3.computeStringSize(9, appName_);
      }
      if (!GeneratedMessageV3.isStringEmpty(appVersion_)) {
        size += GeneratedMessageV3.computeStringSize(10, appVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(buildVersion_)) {
        size += GeneratedMessageV3.computeStringSize(11, buildVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(lib_)) {
        size += GeneratedMessageV3.computeStringSize(12, lib_);
      }
      if (!GeneratedMessageV3.isStringEmpty(libVersion_)) {
        size += GeneratedMessageV3.computeStringSize(13, libVersion_);
      }
      if (!GeneratedMessageV3.isStringEmpty(platformType_)) {
        size += GeneratedMessageV3.computeStringSize(14, platformType_);
      }
      if (!GeneratedMessageV3.isStringEmpty(channel_)) {
        size += GeneratedMessageV3.computeStringSize(15, channel_);
      }
      if (!GeneratedMessageV3.isStringEmpty(referer_)) {
        size += GeneratedMessageV3.computeStringSize(16, referer_);
      }
      if (!GeneratedMessageV3.isStringEmpty(oaid_)) {
        size += GeneratedMessageV3.computeStringSize(17, oaid_);
      }
      if (!GeneratedMessageV3.isStringEmpty(iDFA_)) {
        size += GeneratedMessageV3.computeStringSize(18, iDFA_);
      }
      if (!GeneratedMessageV3.isStringEmpty(userAgent_)) {
        size += GeneratedMessageV3.computeStringSize(19, userAgent_);
      }
      size += getUnknownFields().getSerializedSize();
      // Memoizing is sound because the fields never change after the message is built; the
      // getters' switch between String and ByteString does not change the text or its size.
      memoizedSize = size;
      return size;
    }

    /**
     * Compares all nineteen fields by their decoded text, then unknown fields. The getters may
     * convert and cache the stored form of either object, which does not change its content.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // A non-InitData argument is left to the superclass comparison.
      if (!(obj instanceof InitData)) {
        return super.equals(obj);
      }
      InitData other = (InitData) obj;

      if (!getMac()
          .equals(other.getMac())) {
        return false;
      }
      if (!getManufacturer()
          .equals(other.getManufacturer())) {
        return false;
      }
      if (!getModel()
          .equals(other.getModel())) {
        return false;
      }
      if (!getOs()
          .equals(other.getOs())) {
        return false;
      }
      if (!getOsVersion()
          .equals(other.getOsVersion())) {
        return false;
      }
      if (!getCarrier()
          .equals(other.getCarrier())) {
        return false;
      }
      if (!getNetworkType()
          .equals(other.getNetworkType())) {
        return false;
      }
      if (!getIp()
          .equals(other.getIp())) {
        return false;
      }
      if (!getAppName()
          .equals(other.getAppName())) {
        return false;
      }
      if (!getAppVersion()
          .equals(other.getAppVersion())) {
        return false;
      }
      if (!getBuildVersion()
          .equals(other.getBuildVersion())) {
        return false;
      }
      if (!getLib()
          .equals(other.getLib())) {
        return false;
      }
      if (!getLibVersion()
          .equals(other.getLibVersion())) {
        return false;
      }
      if (!getPlatformType()
          .equals(other.getPlatformType())) {
        return false;
      }
      if (!getChannel()
          .equals(other.getChannel())) {
        return false;
      }
      if (!getReferer()
          .equals(other.getReferer())) {
        return false;
      }
      if (!getOaid()
          .equals(other.getOaid())) {
        return false;
      }
      if (!getIDFA()
          .equals(other.getIDFA())) {
        return false;
      }
      if (!getUserAgent()
          .equals(other.getUserAgent())) {
        return false;
      }
      // Unknown fields take part, so equal known text with different unrecognised records is still
      // unequal.
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    /**
     * Unlike Init, every field is mixed in whether empty or not, since a string has no separate
     * presence. Starting at 41, each step multiplies by 37 before adding the field number and by
     * 53 before adding the text's hash, so the same strings in different fields give different
     * hashes.
     */
    @Override
    public int hashCode() {
      // A stored nonzero hash is returned without touching any field.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + MAC_FIELD_NUMBER;
      hash = (53 * hash) + getMac().hashCode();
      hash = (37 * hash) + MANUFACTURER_FIELD_NUMBER;
      hash = (53 * hash) + getManufacturer().hashCode();
      hash = (37 * hash) + MODEL_FIELD_NUMBER;
      hash = (53 * hash) + getModel().hashCode();
      hash = (37 * hash) + OS_FIELD_NUMBER;
      hash = (53 * hash) + getOs().hashCode();
      hash = (37 * hash) + OSVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getOsVersion().hashCode();
      hash = (37 * hash) + CARRIER_FIELD_NUMBER;
      hash = (53 * hash) + getCarrier().hashCode();
      hash = (37 * hash) + NETWORKTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getNetworkType().hashCode();
      hash = (37 * hash) + IP_FIELD_NUMBER;
      hash = (53 * hash) + getIp().hashCode();
      hash = (37 * hash) + APPNAME_FIELD_NUMBER;
      hash = (53 * hash) + getAppName().hashCode();
      hash = (37 * hash) + APPVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAppVersion().hashCode();
      hash = (37 * hash) + BUILDVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getBuildVersion().hashCode();
      hash = (37 * hash) + LIB_FIELD_NUMBER;
      hash = (53 * hash) + getLib().hashCode();
      hash = (37 * hash) + LIBVERSION_FIELD_NUMBER;
      hash = (53 * hash) + getLibVersion().hashCode();
      hash = (37 * hash) + PLATFORMTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getPlatformType().hashCode();
      hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
      hash = (53 * hash) + getChannel().hashCode();
      hash = (37 * hash) + REFERER_FIELD_NUMBER;
      hash = (53 * hash) + getReferer().hashCode();
      hash = (37 * hash) + OAID_FIELD_NUMBER;
      hash = (53 * hash) + getOaid().hashCode();
      hash = (37 * hash) + IDFA_FIELD_NUMBER;
      hash = (53 * hash) + getIDFA().hashCode();
      hash = (37 * hash) + USERAGENT_FIELD_NUMBER;
      hash = (53 * hash) + getUserAgent().hashCode();
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Byte-source parse entries all go through PARSER; the string reads reject invalid UTF-8,
     * which fails the parse with InvalidProtocolBufferException.
     */
    public static InitData parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InitData parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InitData parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InitData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static InitData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static InitData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream form that lets the underlying IOException through instead of wrapping it.
     */
    public static InitData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static InitData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, the framing used when several InitData
     * values share a stream.
     */
    public static InitData parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static InitData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static InitData parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static InitData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }
    /**
     * Returns an empty builder; toBuilder on DEFAULT_INSTANCE skips the merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's non-empty strings, plus its unknown fields, into a fresh
     * builder.
     */
    public static Builder newBuilder(InitData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * For the shared default a plain new Builder is enough; any other instance is merged so its
     * non-empty fields and unknown fields carry over.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent, used when this InitData is edited inside Init.Builder through
     * getDataBuilder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Returns getDefaultInstanceForType() typed as MessageLite; it and the next two methods only
     * forward.
     */
    public MessageLite getDefaultInstanceForType_2() {
      return getDefaultInstanceForType();
    }
    public MessageLite.Builder newBuilderForType_2() {
      return newBuilderForType();
    }
    public MessageLite.Builder toBuilder_2() {
      return toBuilder();
    }

    public static InitData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty InitData that toBuilder and Builder.mergeFrom test against by identity.
     */
    private static final InitData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new InitData();
    }

    public static Parser<InitData> parser() {
      return PARSER;
    }

    @Override
    public Parser<InitData> getParserForType() {
      return PARSER;
    }

    @Override
    public InitData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser; every call starts its own Builder and builds from it, so concurrent parses do
     * not share state.
     */
    private static final Parser<InitData>
        PARSER = new AbstractParser<InitData>() {
      @Override
      public InitData parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The exception carries everything read before the error, available to callers as the
          // unfinished message.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Non-protobuf I/O errors are wrapped so the method's declared exception type holds.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // Returned without an initialization check; AbstractParser's checking parse methods
        // perform that step after this returns.
        return builder.buildPartial();
      }
    };

    /**
     * Mutable builder for InitData. Each string sits in an Object holding String or ByteString,
     * and bitField0_ marks which fields were assigned so buildPartial copies only those.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        InitDataOrBuilder {
      /**
       * Delegates to build(), returning its InitData typed as MessageLite.
       */
      public MessageLite build_2() {
        return build();
      }
      public MessageLite buildPartial_2() {
        return buildPartial();
      }
      public MessageLite getDefaultInstanceForType_2() {
        return getDefaultInstanceForType();
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return InitProto.internal_static_pb_InitData_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return InitProto.internal_static_pb_InitData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InitData.class, Builder.class);
      }

      private Builder() {
      }
      /**
       * Parent-linked builder; onChanged calls reach the parent, for instance an Init.Builder
       * holding this through dataBuilder_.
       */
      private Builder(
          BuilderParent parent) {
        super(parent);
      }
      /**
       * Returns every field to "" and clears all bits, so a build right after yields an InitData
       * equal to the default instance plus any unknown fields the superclass still holds, which
       * super.clear() has already reset.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        mac_ = "";
        manufacturer_ = "";
        model_ = "";
        os_ = "";
        osVersion_ = "";
        carrier_ = "";
        networkType_ = "";
        ip_ = "";
        appName_ = "";
        appVersion_ = "";
        buildVersion_ = "";
        lib_ = "";
        libVersion_ = "";
        platformType_ = "";
        channel_ = "";
        referer_ = "";
        oaid_ = "";
        iDFA_ = "";
        userAgent_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return InitProto.internal_static_pb_InitData_descriptor;
      }

      @Override
      public InitData getDefaultInstanceForType() {
        return InitData.getDefaultInstance();
      }

      /**
       * Builds and checks initialization; with no required fields the check always succeeds here.
       */
      @Override
      public InitData build() {
        InitData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Constructs the message, whose own field initializers start every string at "", then copies
       * fields only if some bit is set.
       */
      @Override
      public InitData buildPartial() {
        InitData result = new InitData(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Copies each field whose bit is set, using the 0x1 to 0x40000 masks in field order; unset
       * fields keep the "" the message was created with. The stored object, String or ByteString,
       * is shared with the message rather than converted.
       */
      private void buildPartial0(InitData result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.mac_ = mac_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.manufacturer_ = manufacturer_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.model_ = model_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.os_ = os_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.osVersion_ = osVersion_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.carrier_ = carrier_;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.networkType_ = networkType_;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.ip_ = ip_;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.appName_ = appName_;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.appVersion_ = appVersion_;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.buildVersion_ = buildVersion_;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.lib_ = lib_;
        }
        if (((from_bitField0_ & 0x00001000) != 0)) {
          result.libVersion_ = libVersion_;
        }
        if (((from_bitField0_ & 0x00002000) != 0)) {
          result.platformType_ = platformType_;
        }
        if (((from_bitField0_ & 0x00004000) != 0)) {
          result.channel_ = channel_;
        }
        if (((from_bitField0_ & 0x00008000) != 0)) {
          result.referer_ = referer_;
        }
        if (((from_bitField0_ & 0x00010000) != 0)) {
          result.oaid_ = oaid_;
        }
        if (((from_bitField0_ & 0x00020000) != 0)) {
          result.iDFA_ = iDFA_;
        }
        if (((from_bitField0_ & 0x00040000) != 0)) {
          result.userAgent_ = userAgent_;
        }
      }

      /**
       * Returns Builder instead of the superclass type; the copy is made by the superclass.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }

      /**
       * These five reflection overrides narrow the return type to Builder and otherwise defer to
       * the superclass.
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
       * Same-type values take the typed merge below; anything else goes through the
       * descriptor-driven merge of the superclass.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof InitData) {
          return mergeFrom((InitData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites a field only when other's value is non-empty and sets its bit. For example, if
       * this builder has mac "a" and other has mac "", mac stays "a"; if other has "b", mac
       * becomes "b". Merging therefore cannot clear a field.
       */
      public Builder mergeFrom(InitData other) {
        // Identity check against the shared default, which has no non-empty field to copy.
        if (other == InitData.getDefaultInstance()) return this;
        if (!other.getMac().isEmpty()) {
          // Takes other's stored object directly; both String and ByteString are immutable, so
          // sharing it is sound.
          mac_ = other.mac_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (!other.getManufacturer().isEmpty()) {
          manufacturer_ = other.manufacturer_;
          bitField0_ |= 0x00000002;
          onChanged();
        }
        if (!other.getModel().isEmpty()) {
          model_ = other.model_;
          bitField0_ |= 0x00000004;
          onChanged();
        }
        if (!other.getOs().isEmpty()) {
          os_ = other.os_;
          bitField0_ |= 0x00000008;
          onChanged();
        }
        if (!other.getOsVersion().isEmpty()) {
          osVersion_ = other.osVersion_;
          bitField0_ |= 0x00000010;
          onChanged();
        }
        if (!other.getCarrier().isEmpty()) {
          carrier_ = other.carrier_;
          bitField0_ |= 0x00000020;
          onChanged();
        }
        if (!other.getNetworkType().isEmpty()) {
          networkType_ = other.networkType_;
          bitField0_ |= 0x00000040;
          onChanged();
        }
        if (!other.getIp().isEmpty()) {
          ip_ = other.ip_;
          bitField0_ |= 0x00000080;
          onChanged();
        }
        if (!other.getAppName().isEmpty()) {
          appName_ = other.appName_;
          bitField0_ |= 0x00000100;
          onChanged();
        }
        if (!other.getAppVersion().isEmpty()) {
          appVersion_ = other.appVersion_;
          bitField0_ |= 0x00000200;
          onChanged();
        }
        if (!other.getBuildVersion().isEmpty()) {
          buildVersion_ = other.buildVersion_;
          bitField0_ |= 0x00000400;
          onChanged();
        }
        if (!other.getLib().isEmpty()) {
          lib_ = other.lib_;
          bitField0_ |= 0x00000800;
          onChanged();
        }
        if (!other.getLibVersion().isEmpty()) {
          libVersion_ = other.libVersion_;
          bitField0_ |= 0x00001000;
          onChanged();
        }
        if (!other.getPlatformType().isEmpty()) {
          platformType_ = other.platformType_;
          bitField0_ |= 0x00002000;
          onChanged();
        }
        if (!other.getChannel().isEmpty()) {
          channel_ = other.channel_;
          bitField0_ |= 0x00004000;
          onChanged();
        }
        if (!other.getReferer().isEmpty()) {
          referer_ = other.referer_;
          bitField0_ |= 0x00008000;
          onChanged();
        }
        if (!other.getOaid().isEmpty()) {
          oaid_ = other.oaid_;
          bitField0_ |= 0x00010000;
          onChanged();
        }
        if (!other.getIDFA().isEmpty()) {
          iDFA_ = other.iDFA_;
          bitField0_ |= 0x00020000;
          onChanged();
        }
        if (!other.getUserAgent().isEmpty()) {
          userAgent_ = other.userAgent_;
          bitField0_ |= 0x00040000;
          onChanged();
        }
        // Unknown fields from other are added after the known fields have been merged.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Decodes records until end of input or an end-group tag. Each known tag replaces that
       * field's value, so if field 1 appears twice the last occurrence wins.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Rejects a null registry before reading, so no partial state is created.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Zero marks end of input and ends the loop in the first case.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tags are field number times 8 plus wire type 2: 10 is field 1 here and 154 is
              // field 19 below.
              case 10: {
                // readStringRequireUtf8 fails on invalid UTF-8, so a successfully read value
                // always decodes without loss.
                mac_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                manufacturer_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                model_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000004;
                break;
              }
              case 34: {
                os_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000008;
                break;
              }
              case 42: {
                osVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000010;
                break;
              }
              case 50: {
                carrier_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000020;
                break;
              }
              case 58: {
                networkType_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000040;
                break;
              }
              case 66: {
                ip_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000080;
                break;
              }
              case 74: {
                appName_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000100;
                break;
              }
              case 82: {
                appVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000200;
                break;
              }
              case 90: {
                buildVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000400;
                break;
              }
              case 98: {
                lib_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000800;
                break;
              }
              case 106: {
                libVersion_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00001000;
                break;
              }
              case 114: {
                platformType_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00002000;
                break;
              }
              case 122: {
                channel_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00004000;
                break;
              }
              // Tag 130 arrives as a two-byte varint on the wire, but readTag has already combined
              // it into the int matched here.
              case 130: {
                referer_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00008000;
                break;
              }
              case 138: {
                oaid_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00010000;
                break;
              }
              case 146: {
                iDFA_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00020000;
                break;
              }
              case 154: {
                userAgent_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00040000;
                break;
              }
              // Tags with other numbers or wire types are kept as unknown fields; only an
              // end-group tag stops parsing early.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Converts a protobuf-wrapped I/O failure back to the underlying IOException for the
          // caller.
          throw e.unwrapIOException();
        } finally {
          // Always notifies a parent builder, including after an exception, since some fields may
          // already have changed.
          onChanged();
        }
        return this;
      }
      /**
       * Nineteen presence bits, bit N-1 for field N. A bit is set by setX, setXBytes, a non-empty
       * merge or parsing, and cleared by clearX or clear; buildPartial0 reads it.
       */
      private int bitField0_;

      /**
       * Starts as ""; it holds a String after setMac or parsing, and a ByteString after
       * setMacBytes or getMacBytes.
       */
      private Object mac_ = "";
      /**
       * Decodes a ByteString once and caches the String in mac_, so repeated reads of the same
       * value do not decode again.
       */
      public String getMac() {
        Object ref = mac_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          mac_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMacBytes() {
        Object ref = mac_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          mac_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused with NullPointerException; any other String, including "", is stored and
       * bit 0x1 is set.
       */
      public Builder setMac(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        mac_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * Resets to the default instance's value, which is "", and clears bit 0x1 so buildPartial0
       * leaves mac untouched in the result.
       */
      public Builder clearMac() {
        mac_ = getDefaultInstance().getMac();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * The bytes are checked to be valid UTF-8 before storing, so getMac can always decode them;
       * invalid input throws and leaves the field unchanged.
       */
      public Builder setMacBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        mac_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * Field 2's builder storage, String or ByteString, with presence bit 0x2.
       */
      private Object manufacturer_ = "";
      public String getManufacturer() {
        Object ref = manufacturer_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          manufacturer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getManufacturerBytes() {
        Object ref = manufacturer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          manufacturer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stores any non-null String, even empty, and marks bit 0x2 so the value is copied on build.
       */
      public Builder setManufacturer(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        manufacturer_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * Resets manufacturer_ to "" and clears bit 0x2.
       */
      public Builder clearManufacturer() {
        manufacturer_ = getDefaultInstance().getManufacturer();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * Rejects null, then non-UTF-8 bytes, before storing them and setting bit 0x2.
       */
      public Builder setManufacturerBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        manufacturer_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * Field 3 storage with presence bit 0x4.
       */
      private Object model_ = "";
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          model_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Sets bit 0x4; an empty value is stored and copied but, being empty, is not written by
       * writeTo.
       */
      public Builder setModel(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        model_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      public Builder clearModel() {
        model_ = getDefaultInstance().getModel();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }
      public Builder setModelBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        model_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }

      /**
       * Field 4 storage with presence bit 0x8.
       */
      private Object os_ = "";
      public String getOs() {
        Object ref = os_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          os_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOsBytes() {
        Object ref = os_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          os_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOs(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        os_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * Clearing and setting "" give the same built message; they differ only in whether
       * buildPartial0 copies the value.
       */
      public Builder clearOs() {
        os_ = getDefaultInstance().getOs();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      public Builder setOsBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        os_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }

      /**
       * Field 5 storage with presence bit 0x10.
       */
      private Object osVersion_ = "";
      public String getOsVersion() {
        Object ref = osVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          osVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOsVersionBytes() {
        Object ref = osVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          osVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOsVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        osVersion_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      public Builder clearOsVersion() {
        osVersion_ = getDefaultInstance().getOsVersion();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }
      /**
       * Validation happens before assignment, so a failing call keeps the previous osVersion_
       * value and bit.
       */
      public Builder setOsVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        osVersion_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }

      /**
       * Field 6 storage with presence bit 0x20.
       */
      private Object carrier_ = "";
      public String getCarrier() {
        Object ref = carrier_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          carrier_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getCarrierBytes() {
        Object ref = carrier_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          carrier_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setCarrier(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        carrier_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      public Builder clearCarrier() {
        carrier_ = getDefaultInstance().getCarrier();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      public Builder setCarrierBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        carrier_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }

      /**
       * Field 7 storage with presence bit 0x40.
       */
      private Object networkType_ = "";
      public String getNetworkType() {
        Object ref = networkType_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          networkType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNetworkTypeBytes() {
        Object ref = networkType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          networkType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setNetworkType(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        networkType_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }
      public Builder clearNetworkType() {
        networkType_ = getDefaultInstance().getNetworkType();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }
      public Builder setNetworkTypeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        networkType_ = value;
        bitField0_ |= 0x00000040;
        onChanged();
        return this;
      }

      /**
       * Field 8 storage with presence bit 0x80.
       */
      private Object ip_ = "";
      public String getIp() {
        Object ref = ip_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          ip_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIpBytes() {
        Object ref = ip_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          ip_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Any non-null text is accepted; no format check is made on the value.
       */
      public Builder setIp(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        ip_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      public Builder clearIp() {
        ip_ = getDefaultInstance().getIp();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }
      public Builder setIpBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        ip_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }

      /**
       * Field 9 storage with presence bit 0x100.
       */
      private Object appName_ = "";
      public String getAppName() {
        Object ref = appName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAppNameBytes() {
        Object ref = appName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setAppName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        appName_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }
      public Builder clearAppName() {
        appName_ = getDefaultInstance().getAppName();
        bitField0_ = (bitField0_ & ~0x00000100);
        onChanged();
        return this;
      }
      public Builder setAppNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        appName_ = value;
        bitField0_ |= 0x00000100;
        onChanged();
        return this;
      }

      /**
       * Field 10 storage with presence bit 0x200.
       */
      private Object appVersion_ = "";
      public String getAppVersion() {
        Object ref = appVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          appVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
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
      public Builder setAppVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        appVersion_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }
      public Builder clearAppVersion() {
        appVersion_ = getDefaultInstance().getAppVersion();
        bitField0_ = (bitField0_ & ~0x00000200);
        onChanged();
        return this;
      }
      public Builder setAppVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        appVersion_ = value;
        bitField0_ |= 0x00000200;
        onChanged();
        return this;
      }

      /**
       * Field 11 storage with presence bit 0x400.
       */
      private Object buildVersion_ = "";
      public String getBuildVersion() {
        Object ref = buildVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          buildVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBuildVersionBytes() {
        Object ref = buildVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          buildVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setBuildVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        buildVersion_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }
      public Builder clearBuildVersion() {
        buildVersion_ = getDefaultInstance().getBuildVersion();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
        return this;
      }
      public Builder setBuildVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        buildVersion_ = value;
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      /**
       * Field 12 storage with presence bit 0x800.
       */
      private Object lib_ = "";
      public String getLib() {
        Object ref = lib_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          lib_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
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
      public Builder setLib(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        lib_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }
      public Builder clearLib() {
        lib_ = getDefaultInstance().getLib();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
        return this;
      }
      public Builder setLibBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        lib_ = value;
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      /**
       * Field 13 storage with presence bit 0x1000.
       */
      private Object libVersion_ = "";
      public String getLibVersion() {
        Object ref = libVersion_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          libVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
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
      public Builder setLibVersion(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        libVersion_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }
      public Builder clearLibVersion() {
        libVersion_ = getDefaultInstance().getLibVersion();
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }
      public Builder setLibVersionBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        libVersion_ = value;
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      /**
       * Field 14 storage with presence bit 0x2000.
       */
      private Object platformType_ = "";
      public String getPlatformType() {
        Object ref = platformType_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          platformType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPlatformTypeBytes() {
        Object ref = platformType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          platformType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setPlatformType(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        platformType_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }
      public Builder clearPlatformType() {
        platformType_ = getDefaultInstance().getPlatformType();
        bitField0_ = (bitField0_ & ~0x00002000);
        onChanged();
        return this;
      }
      public Builder setPlatformTypeBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        platformType_ = value;
        bitField0_ |= 0x00002000;
        onChanged();
        return this;
      }

      /**
       * Field 15 storage with presence bit 0x4000.
       */
      private Object channel_ = "";
      public String getChannel() {
        Object ref = channel_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          channel_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getChannelBytes() {
        Object ref = channel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          channel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setChannel(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        channel_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        channel_ = getDefaultInstance().getChannel();
        bitField0_ = (bitField0_ & ~0x00004000);
        onChanged();
        return this;
      }
      public Builder setChannelBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        channel_ = value;
        bitField0_ |= 0x00004000;
        onChanged();
        return this;
      }

      /**
       * Field 16 storage with presence bit 0x8000; its wire tag 130 is the first to take two
       * varint bytes.
       */
      private Object referer_ = "";
      public String getReferer() {
        Object ref = referer_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          referer_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getRefererBytes() {
        Object ref = referer_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          referer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setReferer(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        referer_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }
      public Builder clearReferer() {
        referer_ = getDefaultInstance().getReferer();
        bitField0_ = (bitField0_ & ~0x00008000);
        onChanged();
        return this;
      }
      public Builder setRefererBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        referer_ = value;
        bitField0_ |= 0x00008000;
        onChanged();
        return this;
      }

      /**
       * Field 17 storage with presence bit 0x10000.
       */
      private Object oaid_ = "";
      public String getOaid() {
        Object ref = oaid_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          oaid_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOaidBytes() {
        Object ref = oaid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          oaid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setOaid(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        oaid_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }
      public Builder clearOaid() {
        oaid_ = getDefaultInstance().getOaid();
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
        return this;
      }
      public Builder setOaidBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        oaid_ = value;
        bitField0_ |= 0x00010000;
        onChanged();
        return this;
      }

      /**
       * Field 18 storage with presence bit 0x20000.
       */
      private Object iDFA_ = "";
      public String getIDFA() {
        Object ref = iDFA_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          iDFA_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIDFABytes() {
        Object ref = iDFA_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          iDFA_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setIDFA(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        iDFA_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }
      public Builder clearIDFA() {
        iDFA_ = getDefaultInstance().getIDFA();
        bitField0_ = (bitField0_ & ~0x00020000);
        onChanged();
        return this;
      }
      public Builder setIDFABytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        iDFA_ = value;
        bitField0_ |= 0x00020000;
        onChanged();
        return this;
      }

      /**
       * Field 19 storage with presence bit 0x40000, the top bit that buildPartial0 tests.
       */
      private Object userAgent_ = "";
      public String getUserAgent() {
        Object ref = userAgent_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          userAgent_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUserAgentBytes() {
        Object ref = userAgent_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          userAgent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUserAgent(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        userAgent_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * Clears the highest presence bit and restores "", after which the built message leaves
       * field 19 out of its encoding.
       */
      public Builder clearUserAgent() {
        userAgent_ = getDefaultInstance().getUserAgent();
        bitField0_ = (bitField0_ & ~0x00040000);
        onChanged();
        return this;
      }
      public Builder setUserAgentBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        userAgent_ = value;
        bitField0_ |= 0x00040000;
        onChanged();
        return this;
      }
      /**
       * Final override that only narrows the return type; the unknown field set is replaced by the
       * superclass.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Adds unknownFields to those already held, through the superclass; mergeFrom(InitData) uses
       * this to carry over other's unknown records.
       */
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }

  }

}
