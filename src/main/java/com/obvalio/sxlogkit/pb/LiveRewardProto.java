/*
 * Defines two Protocol Buffers message types, LiveReward and LiveRewardData, on top of the
 * protobuf Java runtime. LiveReward holds an optional CommonProto.Common and an optional
 * LiveRewardData. LiveRewardData holds four UTF-8 string fields and two int32 fields. Callers
 * cannot change a message once it is built; values are assembled in its nested Builder, whose
 * bitField0_ records which fields were touched so buildPartial copies only those. Parsing runs
 * PARSER → Builder.mergeFrom(CodedInputStream) → buildPartial, and serialization runs writeTo,
 * with sizes and hash codes cached on each instance. The static initializer at the bottom must
 * finish building the file descriptor and both accessor tables before reflective access through
 * getDescriptor or the field accessor tables works.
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
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for the two message types and their shared descriptor state; all members are static
 * or nested, so it is never instantiated.
 */
public final class LiveRewardProto
{
  /**
   * Private so the holder cannot be instantiated.
   */
  private LiveRewardProto()
  {
  }

  /**
   * The cast selects the ExtensionRegistryLite overload rather than calling this method again, so
   * this delegates instead of recursing.
   */
  public static void registerAllExtensions(ExtensionRegistry registry)
  {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  /**
   * Empty body: nothing is added to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  /**
   * Read-only view shared by LiveReward and its Builder, so code that only reads common and data
   * can accept either a built message or a builder in progress.
   */
  public interface LiveRewardOrBuilder extends MessageOrBuilder
  {
    boolean hasCommon();

    CommonProto.Common getCommon();

    CommonProto.CommonOrBuilder getCommonOrBuilder();

    boolean hasData();

    LiveRewardProto.LiveRewardData getData();

    LiveRewardProto.LiveRewardDataOrBuilder getDataOrBuilder();
  }

  /**
   * Built message holding two optional sub-messages; presence is tracked by whether each field is
   * null, not by a bit mask as in the Builder.
   */
  public static final class LiveReward extends GeneratedMessageV3 implements LiveRewardProto.LiveRewardOrBuilder
  {
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means
     * not initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Field number written into the wire tag for common; tag byte 10 in the parser is (1 << 3) |
     * 2, field 1 with length-delimited wire type.
     */
    public static final int COMMON_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent; getCommon substitutes the default instance so callers never
     * see null.
     */
    private CommonProto.Common common_;
    /**
     * Field number for data; tag byte 18 in the parser is (2 << 3) | 2.
     */
    public static final int DATA_FIELD_NUMBER = 2;
    /**
     * Null means absent, the same convention as common_.
     */
    private LiveRewardProto.LiveRewardData data_;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with both fields null; toBuilder and mergeFrom compare against it by
     * identity to skip work.
     */
    private static final LiveRewardProto.LiveReward DEFAULT_INSTANCE = new LiveRewardProto.LiveReward();
    /**
     * Parser used by every static parseFrom overload; each parse builds into a fresh Builder.
     */
    private static final Parser<LiveRewardProto.LiveReward> PARSER = new AbstractParser<LiveRewardProto.LiveReward>()
    {
      // Merges the stream into a new builder and returns buildPartial, so the result is produced
      // even if a required-field check would fail; every failure path rethrows as
      // InvalidProtocolBufferException carrying whatever was read so far.
      public LiveRewardProto.LiveReward parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException
      {
        LiveRewardProto.LiveReward.Builder builder = LiveRewardProto.LiveReward.newBuilder();
        try
        {
          builder.mergeFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          // Attaches the partly filled message so a caller catching the exception can still
          // inspect the fields decoded before the error.
          throw e
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        catch (UninitializedMessageException e)
        {
          // Converts the uninitialized-message error into the parse exception type this method
          // declares, again with the partial message attached.
          throw e
                  .asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        catch (IOException e)
        {
          // Wraps a plain I/O failure so the method keeps its single declared exception type.
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        // buildPartial skips the initialization check that build performs.
        return builder
                .buildPartial();
      }
    };

    /**
     * Used only by Builder.buildPartial; the two fields stay null here and are filled afterwards
     * by buildPartial0 when the builder has bits set.
     */
    private LiveReward(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    /**
     * Used for DEFAULT_INSTANCE and by newInstance; both fields stay null, which makes every
     * has-method return false.
     */
    private LiveReward()
    {
      this.memoizedIsInitialized = -1;
    }

    /**
     * Hook the runtime calls when it needs a fresh empty instance by reflection.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
    {
      return new LiveReward();
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return LiveRewardProto.internal_static_pb_LiveReward_descriptor;
    }

    /**
     * Binds the reflective accessors to this class and its Builder on first use; later calls
     * return the already-bound table.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return LiveRewardProto.internal_static_pb_LiveReward_fieldAccessorTable
              .ensureFieldAccessorsInitialized(LiveRewardProto.LiveReward.class, Builder.class);
    }

    /**
     * Presence is the null check, so a field explicitly set to an empty Common still counts as
     * present.
     */
    public boolean hasCommon()
    {
      return this.common_ != null;
    }

    /**
     * Falls back to the shared default instance when absent, so chained calls like
     * getCommon().someGetter() never throw on null.
     */
    public CommonProto.Common getCommon()
    {
      return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
    }

    /**
     * A built message is its own read view, so the message itself is returned.
     */
    public CommonProto.CommonOrBuilder getCommonOrBuilder()
    {
      return getCommon();
    }

    public boolean hasData()
    {
      return this.data_ != null;
    }

    public LiveRewardProto.LiveRewardData getData()
    {
      // Same fallback as getCommon: an absent data field reads as the empty LiveRewardData.
      return this.data_ == null ? LiveRewardProto.LiveRewardData.getDefaultInstance() : this.data_;
    }

    public LiveRewardProto.LiveRewardDataOrBuilder getDataOrBuilder()
    {
      return getData();
    }

    /**
     * No field here is checked, so the first call stores 1 in the cache and every later call
     * returns true from it.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
      {
        return true;
      }
      if (isInitialized == 0)
      {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then any unknown fields kept from parsing, so
     * data read from a newer schema round-trips unchanged.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
      if (this.common_ != null)
      {
        // writeMessage emits the tag, the nested size as a varint, then the nested bytes; the size
        // comes from the nested message's own cached getSerializedSize.
        output.writeMessage(1, getCommon());
      }
      if (this.data_ != null)
      {
        output.writeMessage(2, getData());
      }
      // Unknown fields are written last, after the known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize, where -1 means not yet
     * computed; this is valid because a built message does not change.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
      {
        return size;
      }
      size = 0;
      if (this.common_ != null)
      {
        // For example, a Common whose body is 20 bytes costs 1 tag byte + 1 length byte + 20 = 22
        // bytes.
        size += CodedOutputStream.computeMessageSize(1, getCommon());
      }
      if (this.data_ != null)
      {
        size += CodedOutputStream.computeMessageSize(2, getData());
      }
      // Unknown fields add their own encoded length so the total matches what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Equality requires the same presence for each field, equal values when present, and equal
     * unknown fields.
     */
    public boolean equals(Object obj)
    {
      if (obj == this)
      {
        return true;
      }
      if (!(obj instanceof LiveReward))
      {
        // A different message type is handed to the base class comparison instead of returning
        // false directly.
        return super.equals(obj);
      }
      LiveReward other = (LiveReward)obj;

      boolean result = true;
      // Presence is compared before values, so an absent common and a present but empty common are
      // not equal even though both getters return equal defaults.
      result = (result) && (hasCommon() == other.hasCommon());
      if (hasCommon())
      {
        result = (result) && (getCommon().equals(other.getCommon()));
      }
      result = (result) && (hasData() == other.hasData());
      if (hasData())
      {
        result = (result) && (getData().equals(other.getData()));
      }
      result = (result) && (getUnknownFields().equals(other.getUnknownFields()));
      return result;
    }

    /**
     * Combines the descriptor, each present field's number and value, and the unknown fields with
     * fixed multipliers; int overflow simply wraps.
     */
    public int hashCode()
    {
      // Zero marks "not computed", so a message whose hash happens to come out as 0 is recomputed
      // on every call.
      if (this.memoizedHashCode != 0)
      {
        return this.memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor's hash keeps messages of different types with identical contents
      // from colliding systematically.
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasCommon())
      {
        // Mixing the field number separates, for example, a message with only common set from one
        // with only data set to an equal-hashing value.
        hash = 37 * hash + 1;
        hash = 53 * hash + getCommon().hashCode();
      }
      if (hasData())
      {
        hash = 37 * hash + 2;
        hash = 53 * hash + getData().hashCode();
      }
      // Unknown fields take part in the hash, matching their role in equals.
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Byte-source overloads report malformed input as InvalidProtocolBufferException; the stream
     * overloads below may also surface plain IOException.
     */
    public static LiveReward parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveReward parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveReward parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveReward parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveReward parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveReward parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one message.
     */
    public static LiveReward parseFrom(InputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveReward parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static LiveReward parseDelimitedFrom(InputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LiveReward parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a caller-owned CodedInputStream, which the caller can reuse for further reads.
     */
    public static LiveReward parseFrom(CodedInputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveReward parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Every new builder starts from the empty default instance.
     */
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype in, so only fields present in the prototype are
     * copied.
     */
    public static Builder newBuilder(LiveReward prototype)
    {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare builder without a merge pass.
     */
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent so edits here notify the enclosing builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static LiveReward getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LiveReward> parser()
    {
      return PARSER;
    }

    public Parser<LiveReward> getParserForType()
    {
      return PARSER;
    }

    public LiveReward getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of LiveReward; each sub-message is held either as a plain message or,
     * once a nested builder is requested, inside a SingleFieldBuilderV3, never both at once.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements LiveRewardProto.LiveRewardOrBuilder
    {
      /**
       * Presence bits: 0x1 for common, 0x2 for data; buildPartial copies a field only when its bit
       * is set.
       */
      private int bitField0_;
      /**
       * Plain value used until getCommonFieldBuilder switches to builder mode, after which it is
       * nulled.
       */
      private CommonProto.Common common_;
      /**
       * Created lazily; when non-null it owns the current common value and all reads and writes go
       * through it.
       */
      private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
      private LiveRewardProto.LiveRewardData data_;
      /**
       * Same lazy pattern as commonBuilder_, for the data field.
       */
      private SingleFieldBuilderV3<LiveRewardProto.LiveRewardData, LiveRewardProto.LiveRewardData.Builder, LiveRewardProto.LiveRewardDataOrBuilder> dataBuilder_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return LiveRewardProto.internal_static_pb_LiveReward_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return LiveRewardProto.internal_static_pb_LiveReward_fieldAccessorTable
                .ensureFieldAccessorsInitialized(LiveRewardProto.LiveReward.class, Builder.class);
      }

      private Builder()
      {
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
      }

      /**
       * Resets bits and values and disposes any nested field builders so they stop notifying this
       * builder; afterwards the builder reads like a new one.
       */
      public Builder clear()
      {
        super.clear();
        this.bitField0_ = 0;
        this.common_ = null;
        if (this.commonBuilder_ != null)
        {
          this.commonBuilder_.dispose();
          this.commonBuilder_ = null;
        }
        this.data_ = null;
        if (this.dataBuilder_ != null)
        {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        }
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return LiveRewardProto.internal_static_pb_LiveReward_descriptor;
      }

      public LiveRewardProto.LiveReward getDefaultInstanceForType()
      {
        return LiveRewardProto.LiveReward.getDefaultInstance();
      }

      /**
       * Builds and then checks initialization, throwing if it fails; LiveReward.isInitialized
       * always returns true, so this reduces to buildPartial.
       */
      public LiveRewardProto.LiveReward build()
      {
        LiveRewardProto.LiveReward result = buildPartial();
        if (!result.isInitialized())
        {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * A zero bit mask means nothing was set, so the result keeps the null fields from the
       * constructor and the copy step is skipped.
       */
      public LiveRewardProto.LiveReward buildPartial()
      {
        LiveRewardProto.LiveReward result = new LiveRewardProto.LiveReward(this);
        if (this.bitField0_ != 0)
        {
          buildPartial0(result);
        }
        // Tells the base builder the result was handed out.
        onBuilt();
        return result;
      }

      /**
       * Copies only fields whose bits are set; for each, the value comes from the nested builder
       * when one exists, otherwise from the plain field.
       */
      private void buildPartial0(LiveRewardProto.LiveReward result)
      {
        int from_bitField0_ = this.bitField0_;
        if ((from_bitField0_ & 0x1) != 0)
        {
          // Building the nested builder produces the current snapshot of its edits.
          result.common_ = (this.commonBuilder_ == null ? this.common_ : this.commonBuilder_.build());
        }
        if ((from_bitField0_ & 0x2) != 0)
        {
          result.data_ = (this.dataBuilder_ == null ? this.data_ : this.dataBuilder_.build());
        }
      }

      public Builder clone()
      {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field)
      {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof)
      {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
      {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return super.addRepeatedField(field, value);
      }

      /**
       * A LiveReward goes to the typed merge; any other Message is merged field by field through
       * descriptors in the base class.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof LiveRewardProto.LiveReward))
        {
          return mergeFrom((LiveRewardProto.LiveReward)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Merges present fields of other into this builder: sub-messages are merged recursively
       * rather than replaced, and unknown fields are appended.
       */
      public Builder mergeFrom(LiveRewardProto.LiveReward other)
      {
        // Merging the empty default changes nothing, so it returns at once without calling
        // onChanged.
        if (other == LiveRewardProto.LiveReward.getDefaultInstance())
        {
          return this;
        }
        if (other.hasCommon())
        {
          mergeCommon(other.getCommon());
        }
        if (other.hasData())
        {
          mergeData(other.getData());
        }
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Reads tags until end of input or an end-group tag, merging each known field into this
       * builder and keeping unknown ones.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null)
        {
          throw new NullPointerException();
        }
        try
        {
          boolean done = false;
          while (!done)
          {
            // readTag returns 0 at the end of the input, which ends the loop below.
            int tag = input.readTag();
            switch (tag)
            {
              case 0:
                done = true;
                break;
              // Tag 10 = field 1, length-delimited: the bytes are merged into the nested Common
              // builder, so a field that appears twice in the input is merged, not overwritten.
              case 10:
                input.readMessage(getCommonFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 1;
                break;
              // Tag 18 = field 2, length-delimited, handled the same way for data.
              case 18:
                input.readMessage(getDataFieldBuilder().getBuilder(), extensionRegistry);
                this.bitField0_ |= 2;
                break;
              // Unknown tags are stored for re-emission; parseUnknownField returns false on an
              // end-group tag, which stops this message's loop.
              default:
                if (!super.parseUnknownField(input, extensionRegistry, tag))
                {
                  done = true;
                }
                break;
            }
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // If the parse exception only wraps an underlying I/O error, that IOException is
          // rethrown instead.
          throw e.unwrapIOException();
        }
        finally
        {
          // Runs on success and on failure, so listeners see the fields merged before an error.
          onChanged();
        }
        return this;
      }

      /**
       * Unlike the message, presence here is the bit, which getCommonBuilder sets even before any
       * value is written.
       */
      public boolean hasCommon()
      {
        return (this.bitField0_ & 0x1) != 0;
      }

      /**
       * Reads from the nested builder when one exists, otherwise the plain field or the default
       * instance, so it never returns null.
       */
      public CommonProto.Common getCommon()
      {
        if (this.commonBuilder_ == null)
        {
          return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
        }
        return this.commonBuilder_.getMessage();
      }

      /**
       * Replaces common entirely; null is rejected with NullPointerException in plain mode, and in
       * builder mode setMessage receives the value.
       */
      public Builder setCommon(CommonProto.Common value)
      {
        if (this.commonBuilder_ == null)
        {
          if (value == null)
          {
            throw new NullPointerException();
          }
          this.common_ = value;
        }
        else
        {
          this.commonBuilder_.setMessage(value);
        }
        this.bitField0_ |= 1;
        onChanged();
        return this;
      }

      /**
       * Builds the given builder immediately, so later edits to builderForValue are not reflected
       * here.
       */
      public Builder setCommon(CommonProto.Common.Builder builderForValue)
      {
        if (this.commonBuilder_ == null)
        {
          this.common_ = builderForValue.build();
        }
        else
        {
          this.commonBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 1;
        onChanged();
        return this;
      }

      /**
       * If a non-default value is already present, the incoming one is merged into it field by
       * field; otherwise the incoming message simply becomes the value.
       */
      public Builder mergeCommon(CommonProto.Common value)
      {
        if (this.commonBuilder_ == null)
        {
          // All three conditions are needed: the bit shows presence, and the null and
          // default-instance checks avoid opening a nested builder just to merge into an empty
          // value.
          if (((this.bitField0_ & 0x1) != 0) && (this.common_ != null) && (this.common_ != CommonProto.Common.getDefaultInstance()))
          {
            getCommonBuilder().mergeFrom(value);
          }
          else
          {
            // Taking the reference directly is enough when there is nothing to merge with.
            this.common_ = value;
          }
        }
        else
        {
          this.commonBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 1;
        onChanged();
        return this;
      }

      /**
       * -2 is ~0x1, clearing only the common bit; the nested builder is disposed so it no longer
       * notifies this builder.
       */
      public Builder clearCommon()
      {
        this.bitField0_ &= -2;
        this.common_ = null;
        if (this.commonBuilder_ != null)
        {
          this.commonBuilder_.dispose();
          this.commonBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Requesting the nested builder marks common as present even if nothing is ever set on it,
       * so a later build writes an empty common.
       */
      public CommonProto.Common.Builder getCommonBuilder()
      {
        this.bitField0_ |= 1;
        onChanged();
        return (CommonProto.Common.Builder)getCommonFieldBuilder().getBuilder();
      }

      /**
       * Returns the live nested builder's view when in builder mode, else the plain value or
       * default.
       */
      public CommonProto.CommonOrBuilder getCommonOrBuilder()
      {
        if (this.commonBuilder_ != null)
        {
          return this.commonBuilder_.getMessageOrBuilder();
        }
        return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
      }

      /**
       * Switches common to builder mode on first call, seeding it with the current value and the
       * clean state of this builder.
       */
      private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> getCommonFieldBuilder()
      {
        if (this.commonBuilder_ == null)
        {
          this.commonBuilder_ = new SingleFieldBuilderV3<>(
                  getCommon(),
                  getParentForChildren(),
                  isClean());
          // From here on the nested builder alone holds the value; keeping common_ too would leave
          // two copies that could diverge.
          this.common_ = null;
        }
        return this.commonBuilder_;
      }

      /**
       * Bit 0x2 is the presence flag for data.
       */
      public boolean hasData()
      {
        return (this.bitField0_ & 0x2) != 0;
      }

      /**
       * Same lookup order as getCommon: nested builder first, then plain value, then default.
       */
      public LiveRewardProto.LiveRewardData getData()
      {
        if (this.dataBuilder_ == null)
        {
          return this.data_ == null ? LiveRewardProto.LiveRewardData.getDefaultInstance() : this.data_;
        }
        return this.dataBuilder_.getMessage();
      }

      /**
       * Replaces data outright; null is rejected in plain mode.
       */
      public Builder setData(LiveRewardProto.LiveRewardData value)
      {
        if (this.dataBuilder_ == null)
        {
          if (value == null)
          {
            throw new NullPointerException();
          }
          this.data_ = value;
        }
        else
        {
          this.dataBuilder_.setMessage(value);
        }
        this.bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Snapshots the given builder at call time.
       */
      public Builder setData(LiveRewardProto.LiveRewardData.Builder builderForValue)
      {
        if (this.dataBuilder_ == null)
        {
          this.data_ = builderForValue.build();
        }
        else
        {
          this.dataBuilder_.setMessage(builderForValue.build());
        }
        this.bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Merges into an existing non-default data value, otherwise takes the incoming one as is.
       */
      public Builder mergeData(LiveRewardProto.LiveRewardData value)
      {
        if (this.dataBuilder_ == null)
        {
          if (((this.bitField0_ & 0x2) != 0) && (this.data_ != null) && (this.data_ != LiveRewardProto.LiveRewardData.getDefaultInstance()))
          {
            getDataBuilder().mergeFrom(value);
          }
          else
          {
            this.data_ = value;
          }
        }
        else
        {
          this.dataBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * -3 is ~0x2, clearing only the data bit.
       */
      public Builder clearData()
      {
        this.bitField0_ &= -3;
        this.data_ = null;
        if (this.dataBuilder_ != null)
        {
          this.dataBuilder_.dispose();
          this.dataBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * Marks data present and switches it to builder mode.
       */
      public LiveRewardProto.LiveRewardData.Builder getDataBuilder()
      {
        this.bitField0_ |= 2;
        onChanged();
        return (LiveRewardProto.LiveRewardData.Builder)getDataFieldBuilder().getBuilder();
      }

      public LiveRewardProto.LiveRewardDataOrBuilder getDataOrBuilder()
      {
        if (this.dataBuilder_ != null)
        {
          return this.dataBuilder_.getMessageOrBuilder();
        }
        return this.data_ == null ? LiveRewardProto.LiveRewardData.getDefaultInstance() : this.data_;
      }

      /**
       * Lazily creates the data field builder and drops the plain reference, as
       * getCommonFieldBuilder does for common.
       */
      private SingleFieldBuilderV3<LiveRewardProto.LiveRewardData, LiveRewardProto.LiveRewardData.Builder, LiveRewardProto.LiveRewardDataOrBuilder> getDataFieldBuilder()
      {
        if (this.dataBuilder_ == null)
        {
          this.dataBuilder_ = new SingleFieldBuilderV3<>(
                  getData(),
                  getParentForChildren(),
                  isClean());
          this.data_ = null;
        }
        return this.dataBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * Read-only view shared by LiveRewardData and its Builder; each string field is exposed both as
   * String and as raw UTF-8 ByteString.
   */
  public static abstract interface LiveRewardDataOrBuilder extends MessageOrBuilder
  {
    public abstract String getLiveId();

    public abstract ByteString getLiveIdBytes();

    public abstract String getSupplierId();

    public abstract ByteString getSupplierIdBytes();

    public abstract String getGiftId();

    public abstract ByteString getGiftIdBytes();

    public abstract String getGiftName();

    public abstract ByteString getGiftNameBytes();

    public abstract int getGiftPrice();

    public abstract int getGiftQuantity();
  }

  /**
   * Built message with four string fields and two int32 fields; empty strings and zero ints count
   * as unset and are never written.
   */
  public static final class LiveRewardData extends GeneratedMessageV3 implements LiveRewardProto.LiveRewardDataOrBuilder
  {
    /**
     * Same -1/1/0 cache convention as in LiveReward.
     */
    private byte memoizedIsInitialized;
    public static final int LIVEID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; each getter converts to the form it needs and stores
     * the converted value back, so repeated reads of one form do not convert again.
     */
    private volatile Object liveId_ = "";
    public static final int SUPPLIERID_FIELD_NUMBER = 2;
    private volatile Object supplierId_ = "";
    public static final int GIFTID_FIELD_NUMBER = 3;
    private volatile Object giftId_ = "";
    public static final int GIFTNAME_FIELD_NUMBER = 4;
    private volatile Object giftName_ = "";
    /**
     * Field 5, read and written as an int32 varint; tag byte 40 is (5 << 3) | 0.
     */
    public static final int GIFTPRICE_FIELD_NUMBER = 5;
    private int giftPrice_;
    /**
     * Field 6, tag byte 48 is (6 << 3) | 0.
     */
    public static final int GIFTQUANTITY_FIELD_NUMBER = 6;
    private int giftQuantity_;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance: all strings "" and both ints 0.
     */
    private static final LiveRewardProto.LiveRewardData DEFAULT_INSTANCE = new LiveRewardProto.LiveRewardData();
    private static final Parser<LiveRewardProto.LiveRewardData> PARSER = new AbstractParser<LiveRewardProto.LiveRewardData>()
    {
      // Same flow as LiveReward's parser: merge into a fresh builder, return buildPartial, and
      // attach the partial message to any parse failure.
      public LiveRewardProto.LiveRewardData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException
      {
        LiveRewardProto.LiveRewardData.Builder builder = LiveRewardProto.LiveRewardData.newBuilder();
        try
        {
          builder.mergeFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          throw e
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        catch (UninitializedMessageException e)
        {
          throw e
                  .asInvalidProtocolBufferException()
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        catch (IOException e)
        {
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder
                          .buildPartial());
        }
        return builder
                .buildPartial();
      }
    };

    /**
     * Field initializers leave strings at "" and ints at 0; buildPartial0 then overwrites only the
     * fields whose bits are set.
     */
    private LiveRewardData(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the empty strings explicitly for the default-instance path.
     */
    private LiveRewardData()
    {
      this.memoizedIsInitialized = -1;
      this.liveId_ = "";
      this.supplierId_ = "";
      this.giftId_ = "";
      this.giftName_ = "";
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
    {
      return new LiveRewardData();
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return LiveRewardProto.internal_static_pb_LiveRewardData_descriptor;
    }

    /**
     * Reflection binds accessors by the names listed in the static initializer, such as "LiveId"
     * to getLiveId.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return LiveRewardProto.internal_static_pb_LiveRewardData_fieldAccessorTable
              .ensureFieldAccessorsInitialized(LiveRewardProto.LiveRewardData.class, Builder.class);
    }

    /**
     * Returns the String form, decoding from UTF-8 on first access if the field holds bytes and
     * replacing the stored bytes with the decoded String.
     */
    public String getLiveId()
    {
      Object ref = this.liveId_;
      if ((ref instanceof String))
      {
        return (String)ref;
      }
      // The field only ever holds String or ByteString, so the cast matches whatever the parser or
      // setters stored.
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.liveId_ = s;
      return s;
    }

    /**
     * Opposite direction from getLiveId: encodes the String once and stores the bytes so writeTo
     * and later byte reads reuse them.
     */
    public ByteString getLiveIdBytes()
    {
      Object ref = this.liveId_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.liveId_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    /**
     * Same lazy String/ByteString conversion as getLiveId, for supplierId_.
     */
    public String getSupplierId()
    {
      Object ref = this.supplierId_;
      if ((ref instanceof String))
      {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.supplierId_ = s;
      return s;
    }

    /**
     * Encodes and caches the bytes form of supplierId_.
     */
    public ByteString getSupplierIdBytes()
    {
      Object ref = this.supplierId_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.supplierId_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    /**
     * Same lazy conversion, for giftId_.
     */
    public String getGiftId()
    {
      Object ref = this.giftId_;
      if ((ref instanceof String))
      {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.giftId_ = s;
      return s;
    }

    /**
     * Encodes and caches the bytes form of giftId_.
     */
    public ByteString getGiftIdBytes()
    {
      Object ref = this.giftId_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.giftId_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    /**
     * Same lazy conversion, for giftName_.
     */
    public String getGiftName()
    {
      Object ref = this.giftName_;
      if ((ref instanceof String))
      {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      this.giftName_ = s;
      return s;
    }

    /**
     * Encodes and caches the bytes form of giftName_.
     */
    public ByteString getGiftNameBytes()
    {
      Object ref = this.giftName_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.giftName_ = b;
        return b;
      }
      return (ByteString)ref;
    }

    /**
     * Zero is indistinguishable from unset, since writeTo skips zero.
     */
    public int getGiftPrice()
    {
      return this.giftPrice_;
    }

    public int getGiftQuantity()
    {
      return this.giftQuantity_;
    }

    /**
     * No field is checked, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
      {
        return true;
      }
      if (isInitialized == 0)
      {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only non-default fields in field-number order, then unknown fields; writeString
     * accepts either stored form of a string field.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
      // An empty string is the unset value and takes no bytes on the wire.
      if (!GeneratedMessageV3.isStringEmpty(this.liveId_))
      {
        GeneratedMessageV3.writeString(output, 1, this.liveId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.supplierId_))
      {
        GeneratedMessageV3.writeString(output, 2, this.supplierId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.giftId_))
      {
        GeneratedMessageV3.writeString(output, 3, this.giftId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.giftName_))
      {
        GeneratedMessageV3.writeString(output, 4, this.giftName_);
      }
      // Zero is omitted for the same reason, so a price of 0 and an unset price encode
      // identically.
      if (this.giftPrice_ != 0)
      {
        output.writeInt32(5, this.giftPrice_);
      }
      if (this.giftQuantity_ != 0)
      {
        output.writeInt32(6, this.giftQuantity_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Same -1 sentinel caching as LiveReward.getSerializedSize, with the same skip rules as
     * writeTo.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
      {
        return size;
      }
      size = 0;
      if (!GeneratedMessageV3.isStringEmpty(this.liveId_))
      {
        // For example, liveId "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5 bytes.
        size += GeneratedMessageV3.computeStringSize(1, this.liveId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.supplierId_))
      {
        size += GeneratedMessageV3.computeStringSize(2, this.supplierId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.giftId_))
      {
        size += GeneratedMessageV3.computeStringSize(3, this.giftId_);
      }
      if (!GeneratedMessageV3.isStringEmpty(this.giftName_))
      {
        size += GeneratedMessageV3.computeStringSize(4, this.giftName_);
      }
      if (this.giftPrice_ != 0)
      {
        // For example, a price of 300 costs 1 tag byte + 2 varint bytes = 3; a negative int32 is
        // sign-extended to a 10-byte varint, so -1 costs 11.
        size += CodedOutputStream.computeInt32Size(5, this.giftPrice_);
      }
      if (this.giftQuantity_ != 0)
      {
        size += CodedOutputStream.computeInt32Size(6, this.giftQuantity_);
      }
      size += getUnknownFields().getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Compares every field by value; since empty and zero mean unset, no separate presence check
     * is needed.
     */
    public boolean equals(Object obj)
    {
      if (obj == this)
      {
        return true;
      }
      if (!(obj instanceof LiveRewardData))
      {
        return super.equals(obj);
      }
      LiveRewardData other = (LiveRewardData)obj;

      boolean result = true;
      // Going through the getters compares decoded Strings, so a value held as bytes in one
      // message and as a String in the other still compares equal.
      result = (result) && (getLiveId().equals(other.getLiveId()));
      result = (result) && (getSupplierId().equals(other.getSupplierId()));
      result = (result) && (getGiftId().equals(other.getGiftId()));
      result = (result) && (getGiftName().equals(other.getGiftName()));
      result = (result) && (getGiftPrice() == other.getGiftPrice());
      result = (result) && (getGiftQuantity() == other.getGiftQuantity());
      result = (result) && (getUnknownFields().equals(other.getUnknownFields()));
      return result;
    }

    /**
     * Mixes every field number and value unconditionally, since unset strings and ints hash as ""
     * and 0.
     */
    public int hashCode()
    {
      if (this.memoizedHashCode != 0)
      {
        return this.memoizedHashCode;
      }
      int hash = 41;
      // The descriptor hash keeps different message types with the same contents apart.
      hash = 19 * hash + getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getLiveId().hashCode();
      hash = 37 * hash + 2;
      hash = 53 * hash + getSupplierId().hashCode();
      hash = 37 * hash + 3;
      hash = 53 * hash + getGiftId().hashCode();
      hash = 37 * hash + 4;
      hash = 53 * hash + getGiftName().hashCode();
      hash = 37 * hash + 5;
      // Int fields are added directly, so for example a price of 300 adds 300 after the multiply
      // by 53.
      hash = 53 * hash + getGiftPrice();
      hash = 37 * hash + 6;
      hash = 53 * hash + getGiftQuantity();
      // Unknown fields take part, consistent with equals.
      hash = 29 * hash + getUnknownFields().hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Same overload family as in LiveReward, all backed by this class's PARSER.
     */
    public static LiveRewardData parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveRewardData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveRewardData parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveRewardData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveRewardData parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static LiveRewardData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveRewardData parseFrom(InputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveRewardData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static LiveRewardData parseDelimitedFrom(InputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LiveRewardData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LiveRewardData parseFrom(CodedInputStream input)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveRewardData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Every new builder starts from the default instance.
     */
    public static Builder newBuilder()
    {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LiveRewardData prototype)
    {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a bare builder; any other instance is copied in through mergeFrom,
     * which skips its empty and zero fields.
     */
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static LiveRewardData getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<LiveRewardData> parser()
    {
      return PARSER;
    }

    public Parser<LiveRewardData> getParserForType()
    {
      return PARSER;
    }

    public LiveRewardData getDefaultInstanceForType()
    {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of LiveRewardData; setters mark bits and buildPartial copies the marked
     * fields.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements LiveRewardProto.LiveRewardDataOrBuilder
    {
      /**
       * Bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 mark liveId, supplierId, giftId, giftName, giftPrice
       * and giftQuantity in field-number order.
       */
      private int bitField0_;
      /**
       * Same String-or-ByteString storage as in the message, without volatile.
       */
      private Object liveId_ = "";
      private Object supplierId_ = "";
      private Object giftId_ = "";
      private Object giftName_ = "";
      private int giftPrice_;
      private int giftQuantity_;

      public static final Descriptors.Descriptor getDescriptor()
      {
        return LiveRewardProto.internal_static_pb_LiveRewardData_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return LiveRewardProto.internal_static_pb_LiveRewardData_fieldAccessorTable
                .ensureFieldAccessorsInitialized(LiveRewardProto.LiveRewardData.class, Builder.class);
      }

      private Builder()
      {
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
      }

      /**
       * Restores every field to "" or 0 and clears all bits, matching a new builder.
       */
      public Builder clear()
      {
        super.clear();
        this.bitField0_ = 0;
        this.liveId_ = "";
        this.supplierId_ = "";
        this.giftId_ = "";
        this.giftName_ = "";
        this.giftPrice_ = 0;
        this.giftQuantity_ = 0;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return LiveRewardProto.internal_static_pb_LiveRewardData_descriptor;
      }

      public LiveRewardProto.LiveRewardData getDefaultInstanceForType()
      {
        return LiveRewardProto.LiveRewardData.getDefaultInstance();
      }

      /**
       * Throws if the result is not initialized, which LiveRewardData.isInitialized never reports,
       * so this matches buildPartial.
       */
      public LiveRewardProto.LiveRewardData build()
      {
        LiveRewardProto.LiveRewardData result = buildPartial();
        if (!result.isInitialized())
        {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * With no bits set the result keeps its field-initializer defaults and the copy step is
       * skipped.
       */
      public LiveRewardProto.LiveRewardData buildPartial()
      {
        LiveRewardProto.LiveRewardData result = new LiveRewardProto.LiveRewardData(this);
        if (this.bitField0_ != 0)
        {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      /**
       * Copies each marked field's stored object as is, so a string held as ByteString in the
       * builder stays a ByteString in the message until first read.
       */
      private void buildPartial0(LiveRewardProto.LiveRewardData result)
      {
        int from_bitField0_ = this.bitField0_;
        if ((from_bitField0_ & 0x1) != 0)
        {
          result.liveId_ = this.liveId_;
        }
        if ((from_bitField0_ & 0x2) != 0)
        {
          result.supplierId_ = this.supplierId_;
        }
        if ((from_bitField0_ & 0x4) != 0)
        {
          result.giftId_ = this.giftId_;
        }
        if ((from_bitField0_ & 0x8) != 0)
        {
          result.giftName_ = this.giftName_;
        }
        if ((from_bitField0_ & 0x10) != 0)
        {
          result.giftPrice_ = this.giftPrice_;
        }
        if ((from_bitField0_ & 0x20) != 0)
        {
          result.giftQuantity_ = this.giftQuantity_;
        }
      }

      public Builder clone()
      {
        return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field)
      {
        return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof)
      {
        return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
      {
        return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return super.addRepeatedField(field, value);
      }

      /**
       * Typed merge for LiveRewardData; other types fall back to descriptor-based merging.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof LiveRewardProto.LiveRewardData))
        {
          return mergeFrom((LiveRewardProto.LiveRewardData)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Copies only non-empty strings and non-zero ints from other, so unset values never
       * overwrite: if this builder has giftPrice 5 and other has 0, it stays 5.
       */
      public Builder mergeFrom(LiveRewardProto.LiveRewardData other)
      {
        // Merging the default instance is a no-op.
        if (other == LiveRewardProto.LiveRewardData.getDefaultInstance())
        {
          return this;
        }
        // The getter decodes other's value if needed, but the raw field is copied next, keeping
        // whichever form other holds.
        if (!other.getLiveId().isEmpty())
        {
          this.liveId_ = other.liveId_;
          this.bitField0_ |= 1;
          onChanged();
        }
        if (!other.getSupplierId().isEmpty())
        {
          this.supplierId_ = other.supplierId_;
          this.bitField0_ |= 2;
          onChanged();
        }
        if (!other.getGiftId().isEmpty())
        {
          this.giftId_ = other.giftId_;
          this.bitField0_ |= 4;
          onChanged();
        }
        if (!other.getGiftName().isEmpty())
        {
          this.giftName_ = other.giftName_;
          this.bitField0_ |= 8;
          onChanged();
        }
        if (other.getGiftPrice() != 0)
        {
          // Goes through the setter, which also sets bit 0x10.
          setGiftPrice(other.getGiftPrice());
        }
        if (other.getGiftQuantity() != 0)
        {
          setGiftQuantity(other.getGiftQuantity());
        }
        // Unknown fields from other are appended to this builder's set.
        mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Reads tags until end of input or an end-group tag; a repeated scalar tag simply overwrites
       * the earlier value, last one wins.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException
      {
        if (extensionRegistry == null)
        {
          // A null registry is rejected before anything is read.
          throw new NullPointerException();
        }
        try
        {
          boolean done = false;
          while (!done)
          {
            int tag = input.readTag();
            switch (tag)
            {
              case 0:
                done = true;
                break;
              // Tag 10 = field 1, length-delimited: liveId.
              case 10:
                // readStringRequireUtf8 throws on invalid UTF-8, so string fields never hold
                // undecodable bytes after parsing.
                this.liveId_ = input.readStringRequireUtf8();
                this.bitField0_ |= 1;
                break;
              // Tag 18 = field 2, supplierId.
              case 18:
                this.supplierId_ = input.readStringRequireUtf8();
                this.bitField0_ |= 2;
                break;
              // Tag 26 = (3 << 3) | 2, giftId.
              case 26:
                this.giftId_ = input.readStringRequireUtf8();
                this.bitField0_ |= 4;
                break;
              // Tag 34 = (4 << 3) | 2, giftName.
              case 34:
                this.giftName_ = input.readStringRequireUtf8();
                this.bitField0_ |= 8;
                break;
              // Tag 40 = (5 << 3) | 0, a varint; values beyond int32 range are truncated to their
              // low 32 bits by readInt32.
              case 40:
                this.giftPrice_ = input.readInt32();
                this.bitField0_ |= 16;
                break;
              // Tag 48 = (6 << 3) | 0, giftQuantity.
              case 48:
                this.giftQuantity_ = input.readInt32();
                this.bitField0_ |= 32;
                break;
              // Unknown tags are kept for re-emission; false from parseUnknownField means an
              // end-group tag and ends the loop.
              default:
                if (!super.parseUnknownField(input, extensionRegistry, tag))
                {
                  done = true;
                }
                break;
            }
          }
        }
        catch (InvalidProtocolBufferException e)
        {
          // Rethrows the underlying IOException when the parse error only wraps one.
          throw e.unwrapIOException();
        }
        finally
        {
          // Listeners are notified even when parsing stops with an error part way through.
          onChanged();
        }
        return this;
      }

      /**
       * Decodes and caches the String form, as in the message.
       */
      public String getLiveId()
      {
        Object ref = this.liveId_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.liveId_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Encodes and caches the ByteString form.
       */
      public ByteString getLiveIdBytes()
      {
        Object ref = this.liveId_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);

          this.liveId_ = b;
          return b;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected; setting "" still sets the bit, but writeTo omits empty strings anyway.
       */
      public Builder setLiveId(String value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.liveId_ = value;
        this.bitField0_ |= 1;
        onChanged();
        return this;
      }

      /**
       * -2 is ~0x1; the value is reset to the default instance's liveId, the empty string.
       */
      public Builder clearLiveId()
      {
        this.liveId_ = LiveRewardProto.LiveRewardData.getDefaultInstance().getLiveId();
        this.bitField0_ &= -2;
        onChanged();
        return this;
      }

      /**
       * Accepts raw bytes only after checking they are valid UTF-8, so later String reads can
       * decode them.
       */
      public Builder setLiveIdBytes(ByteString value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        // Throws before any field is touched, leaving the builder unchanged on bad input.
        LiveRewardProto.LiveRewardData.checkByteStringIsUtf8(value);

        this.liveId_ = value;
        this.bitField0_ |= 1;
        onChanged();
        return this;
      }

      /**
       * Lazy decode for supplierId_, as in getLiveId.
       */
      public String getSupplierId()
      {
        Object ref = this.supplierId_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.supplierId_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Lazy encode for supplierId_.
       */
      public ByteString getSupplierIdBytes()
      {
        Object ref = this.supplierId_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);

          this.supplierId_ = b;
          return b;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected; sets bit 0x2.
       */
      public Builder setSupplierId(String value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.supplierId_ = value;
        this.bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * -3 is ~0x2; resets supplierId to "".
       */
      public Builder clearSupplierId()
      {
        this.supplierId_ = LiveRewardProto.LiveRewardData.getDefaultInstance().getSupplierId();
        this.bitField0_ &= -3;
        onChanged();
        return this;
      }

      /**
       * Validates UTF-8 before storing the bytes.
       */
      public Builder setSupplierIdBytes(ByteString value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        LiveRewardProto.LiveRewardData.checkByteStringIsUtf8(value);

        this.supplierId_ = value;
        this.bitField0_ |= 2;
        onChanged();
        return this;
      }

      /**
       * Lazy decode for giftId_.
       */
      public String getGiftId()
      {
        Object ref = this.giftId_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.giftId_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Lazy encode for giftId_.
       */
      public ByteString getGiftIdBytes()
      {
        Object ref = this.giftId_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);

          this.giftId_ = b;
          return b;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected; sets bit 0x4.
       */
      public Builder setGiftId(String value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.giftId_ = value;
        this.bitField0_ |= 4;
        onChanged();
        return this;
      }

      /**
       * -5 is ~0x4; resets giftId to "".
       */
      public Builder clearGiftId()
      {
        this.giftId_ = LiveRewardProto.LiveRewardData.getDefaultInstance().getGiftId();
        this.bitField0_ &= -5;
        onChanged();
        return this;
      }

      /**
       * Validates UTF-8 before storing the bytes.
       */
      public Builder setGiftIdBytes(ByteString value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        LiveRewardProto.LiveRewardData.checkByteStringIsUtf8(value);

        this.giftId_ = value;
        this.bitField0_ |= 4;
        onChanged();
        return this;
      }

      /**
       * Lazy decode for giftName_.
       */
      public String getGiftName()
      {
        Object ref = this.giftName_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          this.giftName_ = s;
          return s;
        }
        return (String)ref;
      }

      /**
       * Lazy encode for giftName_.
       */
      public ByteString getGiftNameBytes()
      {
        Object ref = this.giftName_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);

          this.giftName_ = b;
          return b;
        }
        return (ByteString)ref;
      }

      /**
       * Null is rejected; sets bit 0x8.
       */
      public Builder setGiftName(String value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.giftName_ = value;
        this.bitField0_ |= 8;
        onChanged();
        return this;
      }

      /**
       * -9 is ~0x8; resets giftName to "".
       */
      public Builder clearGiftName()
      {
        this.giftName_ = LiveRewardProto.LiveRewardData.getDefaultInstance().getGiftName();
        this.bitField0_ &= -9;
        onChanged();
        return this;
      }

      /**
       * Validates UTF-8 before storing the bytes.
       */
      public Builder setGiftNameBytes(ByteString value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        LiveRewardProto.LiveRewardData.checkByteStringIsUtf8(value);

        this.giftName_ = value;
        this.bitField0_ |= 8;
        onChanged();
        return this;
      }

      public int getGiftPrice()
      {
        return this.giftPrice_;
      }

      /**
       * Any int is accepted; 0 sets bit 0x10 but is still omitted on the wire, so it reads back as
       * unset.
       */
      public Builder setGiftPrice(int value)
      {
        this.giftPrice_ = value;
        this.bitField0_ |= 16;
        onChanged();
        return this;
      }

      /**
       * -17 is ~0x10, clearing only the giftPrice bit.
       */
      public Builder clearGiftPrice()
      {
        this.bitField0_ &= -17;
        this.giftPrice_ = 0;
        onChanged();
        return this;
      }

      public int getGiftQuantity()
      {
        return this.giftQuantity_;
      }

      /**
       * Sets bit 0x20; negative values are stored and encode as 10-byte varints.
       */
      public Builder setGiftQuantity(int value)
      {
        this.giftQuantity_ = value;
        this.bitField0_ |= 32;
        onChanged();
        return this;
      }

      /**
       * -33 is ~0x20, clearing only the giftQuantity bit.
       */
      public Builder clearGiftQuantity()
      {
        this.bitField0_ &= -33;
        this.giftQuantity_ = 0;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * File-level descriptor, assigned once in the static initializer and returned by getDescriptor.
   */
  private static Descriptors.FileDescriptor descriptor;
  /**
   * Descriptor and accessor table for each message type; both message classes' getDescriptor and
   * internalGetFieldAccessorTable read these.
   */
  private static final Descriptors.Descriptor internal_static_pb_LiveRewardData_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_LiveRewardData_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_pb_LiveReward_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_LiveReward_fieldAccessorTable;

  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  /**
   * Runs at class load and must finish before any message's descriptor or reflective accessors are
   * used.
   */
  static
  {
    // Serialized FileDescriptorProto of LiveReward.proto
    String[] descriptorData = {
            "\n\020LiveReward.proto\022\002pb\032\fCommon.proto\"\177\n\016LiveRewardData\022\016\n\006liveId\030\001 \001(\t\022\022\n\nsupplierId\030\002 \001(\t\022\016\n\006giftId\030\003 \001(\t\022\020\n\bgiftName\030\004 \001(\t\022\021\n\tgiftPrice\030\005 \001(\005\022\024\n\fgiftQuantity\030\006 \001(\005\"J\n\nLiveReward\022\032\n\006common\030\001 \001(\0132\n.pb.Common\022 \n\004data\030\002 \001(\0132\022.pb.LiveRewardDataB/\n\027com.obvalio.sxlogkit.pbB\017LiveRewardProtoZ\003/pbb\006proto3"};

    // Builds the file descriptor from the serialized data, resolving its import against
    // CommonProto's descriptor, which must therefore load first.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
            CommonProto.getDescriptor() });
    // Index 0 is LiveRewardData and index 1 is LiveReward, following the order the serialized
    // descriptor declares them; swapping these would bind each class to the other's fields.
    internal_static_pb_LiveRewardData_descriptor = getDescriptor()
            .getMessageTypes()
            .get(0);
    // Capitalized field names, in field order; the accessor table uses them to find methods such
    // as getLiveId and setGiftPrice by reflection, so they must match the Builder's method names.
    String[] internal_static_pb_LiveRewardData_descriptorData = {

            "LiveId",
            "SupplierId",

            "GiftId",
            "GiftName",

            "GiftPrice",
            "GiftQuantity"};
    internal_static_pb_LiveRewardData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_LiveRewardData_descriptor, internal_static_pb_LiveRewardData_descriptorData);

    internal_static_pb_LiveReward_descriptor = getDescriptor()
            .getMessageTypes()
            .get(1);
    // Names bound to getCommon/setCommon and getData/setData on LiveReward and its Builder.
    String[] internal_static_pb_LiveReward_descriptorData = {

            "Common",

            "Data"};
    internal_static_pb_LiveReward_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_LiveReward_descriptor, internal_static_pb_LiveReward_descriptorData);
    CommonProto.getDescriptor();
  }
}
