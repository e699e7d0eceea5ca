/*
 * Defines two protobuf message types, Exchange and ExchangeData, along with the static descriptors
 * and accessor tables that protobuf reflection reads. The static initializer builds the file
 * descriptor from a serialized schema that depends on CommonProto. It then binds message type 0 to
 * ExchangeData and type 1 to Exchange, each with its own accessor table. Exchange holds an
 * optional CommonProto.Common and an optional ExchangeData, and ExchangeData holds three UTF-8
 * strings, an int32 count and a boolean. Neither message has public setters: values are set on a
 * Builder, which records set fields in a bit mask and copies them into a fresh message in
 * buildPartial. Parsing uses a per-type PARSER that merges the input into a new Builder.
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
import com.google.protobuf.Internal;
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
 * Holder class only: its private constructor blocks instances, and all content lives in static
 * members and nested types.
 */
public final class ExchangeProto {
    /**
     * Assigned once in the static initializer. The nested types' descriptors are taken from it by
     * index, and getDescriptor returns it to callers.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Message descriptors and reflection accessor tables, indexed by declaration order in the
     * schema: index 0 is ExchangeData and index 1 is Exchange.
     */
    private static final Descriptors.Descriptor internal_static_pb_ExchangeData_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_ExchangeData_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_pb_Exchange_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_pb_Exchange_fieldAccessorTable;

    static {
        // Serialized form of the schema file, handed to the protobuf runtime unchanged. It must
        // stay consistent with the field numbers, accessor names and message order used in the
        // rest of this class.
        String[] descriptorData = new String[]{"\n\016Exchange.proto\022\002pb\032\014Common.proto\"o\n\014Excha" + "ngeData\022\017\n\007cashWay\030\001 \001(\t\022\021\n\tcashCount\030\002" + " \001(\005\022\024\n\fuserIdentity\030\003 \001(\t\022\021\n\tisSuccess\030" + "\004 \001(\b\022\022\n\nfailReason\030\005 \001(\t\"F\n\010Exchange\022\032\n" + "\006common\030\001 \001(\0132\n.pb.Common\022\036\n\004data\030\002 \001(\0132" + "\020.pb.ExchangeDataB-\n\027com.obvalio.sxlogkit" + ".pbB\rExchangeProtoZ\003/pbb\006proto3"};
        // Builds the descriptor and resolves its dependency on CommonProto, so CommonProto's
        // descriptor must be obtainable at this point; the Exchange message refers to the Common
        // type defined there.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});
        // Index 0 must match the first message in the serialized schema; binding the wrong index
        // would attach the wrong field tables to ExchangeData.
        internal_static_pb_ExchangeData_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case stems the accessor table uses to find getX, setX and hasX
        // methods reflectively on the message and its Builder. They are listed in field-number
        // order, 1 through 5.
        internal_static_pb_ExchangeData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_ExchangeData_descriptor, new String[]{"CashWay", "CashCount", "UserIdentity", "IsSuccess", "FailReason",});
        internal_static_pb_Exchange_descriptor = getDescriptor().getMessageTypes().get(1);
        // Same binding for Exchange, whose two stems cover field 1 (Common) and field 2 (Data).
        internal_static_pb_Exchange_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_pb_Exchange_descriptor, new String[]{"Common", "Data",});
        CommonProto.getDescriptor();
    }

    private ExchangeProto() {
    }

    /**
     * Delegates to the lite overload, whose body is empty, so neither overload registers anything.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Also called by the static initializer right after the descriptor is assigned, so the message
     * descriptors come from the freshly built file.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read view shared by ExchangeData and its Builder, so callers can read fields without knowing
     * which one they hold. Each string field has a String getter and a Bytes getter that returns
     * its UTF-8 encoding.
     */
    public interface ExchangeDataOrBuilder extends MessageOrBuilder {
        String getCashWay();

        ByteString getCashWayBytes();

        int getCashCount();

        String getUserIdentity();

        ByteString getUserIdentityBytes();

        boolean getIsSuccess();

        String getFailReason();

        ByteString getFailReasonBytes();
    }

    /**
     * Read view shared by Exchange and its Builder. The has methods report whether a sub-message
     * is set, while the getters fall back to the type's default instance when it is not.
     */
    public interface ExchangeOrBuilder extends MessageOrBuilder {
        boolean hasCommon();

        CommonProto.Common getCommon();

        CommonProto.CommonOrBuilder getCommonOrBuilder();

        boolean hasData();

        ExchangeData getData();

        ExchangeDataOrBuilder getDataOrBuilder();
    }

    /**
     * <pre>
     *兑换
     * </pre>
     * <p>
     * Protobuf type {@code pb.Exchange}
     */
    public static final class Exchange extends GeneratedMessageV3 implements ExchangeOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers from the schema. They form the high bits of the wire tags switched on in
         * Builder.mergeFrom: field 1 gives tag 10 and field 2 gives tag 18.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Shared empty message. newBuilder starts from it, and Exchange getters elsewhere return
         * it in place of an unset Exchange. It is created during class initialization, before
         * PARSER is used.
         */
        private static final Exchange DEFAULT_INSTANCE = new Exchange();
        /**
         * Parses by merging the input into a fresh Builder. On any failure it attaches whatever
         * was read so far, via buildPartial, to the thrown exception so that callers can inspect
         * the partial message.
         */
        private static final Parser<Exchange> PARSER = new AbstractParser<Exchange>() {
            public Exchange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();

                try {
                    // Reads until the end of input or a tag that parseUnknownField rejects. A
                    // field that repeats in the input merges into the same sub-message rather than
                    // replacing it.
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Every failure kind is turned into an InvalidProtocolBufferException carrying
                    // the partial message, so callers handle a single exception type; a plain
                    // IOException from the stream is wrapped.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                // buildPartial skips the initialized check. For this type that check cannot fail
                // anyway, because Builder.isInitialized returns true.
                return builder.buildPartial();
            }
        };

        /**
         * Null means unset. hasCommon tests this, and getCommon and getCommonOrBuilder return the
         * default instance instead of null.
         */
        private CommonProto.Common common_;
        private ExchangeData data_;
        /**
         * -1 means not yet computed; isInitialized stores 1 after its first call.
         */
        private byte memoizedIsInitialized;
        /**
         * Used by Builder.buildPartial. The sub-message fields start null and are filled in
         * afterwards by buildPartial0.
         */
        private Exchange(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }
        /**
         * Used for DEFAULT_INSTANCE and by newInstance; both sub-messages stay null.
         */
        private Exchange() {
            this.memoizedIsInitialized = -1;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_pb_Exchange_descriptor;
        }

        /**
         * Every parseFrom overload routes through PARSER. Byte-based sources throw
         * InvalidProtocolBufferException, while stream sources go through parseWithIOException and
         * can also surface the stream's own IOException.
         */
        public static Exchange parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Exchange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Exchange parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Exchange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Exchange parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Exchange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Exchange parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Exchange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written one after another on a single stream can be read back one at a time.
         */
        public static Exchange parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Exchange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Exchange parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Exchange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * toBuilder on the default instance returns a plain new Builder without merging, so this
         * is the cheap way to start an empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into an empty builder; only its set sub-messages and its unknown
         * fields are copied.
         */
        public static Builder newBuilder(Exchange prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Exchange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Exchange> parser() {
            return PARSER;
        }

        /**
         * Presence is the null test on the stored field, so a Common that was set to the default
         * instance still counts as present.
         */
        public boolean hasCommon() {
            return this.common_ != null;
        }

        /**
         * Never returns null: an unset field yields the Common default instance.
         */
        public CommonProto.Common getCommon() {
            return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
        }

        public CommonProto.CommonOrBuilder getCommonOrBuilder() {
            return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
        }

        public boolean hasData() {
            return this.data_ != null;
        }

        public ExchangeData getData() {
            return this.data_ == null ? ExchangeData.getDefaultInstance() : this.data_;
        }

        public ExchangeDataOrBuilder getDataOrBuilder() {
            return this.data_ == null ? ExchangeData.getDefaultInstance() : this.data_;
        }

        /**
         * Binds the reflective accessors to this class and to Builder on first use;
         * reflection-based get and set calls go through this table.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_pb_Exchange_fieldAccessorTable.ensureFieldAccessorsInitialized(Exchange.class, Builder.class);
        }

        /**
         * This message has no required fields, so the check always ends true. The result is cached
         * as 1 so that later calls return at the first test.
         */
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

        /**
         * Writes only the set sub-messages, in field-number order, each as tag, length and body,
         * followed by any unknown fields kept from parsing. An Exchange with neither field set and
         * no unknown fields writes zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.common_ != null) {
                output.writeMessage(1, this.getCommon());
            }

            if (this.data_ != null) {
                output.writeMessage(2, this.getData());
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed. The fields are assigned only
         * while the builder builds the message, so the cached size stays valid. Example: a set
         * Common whose body is 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
         */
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

        /**
         * Compares presence first and content second. A set-but-empty Common therefore differs
         * from an unset one, because hasCommon differs even though both getCommon calls would
         * return equal default instances. Objects that are not an Exchange fall back to the
         * superclass comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Exchange)) {
                return super.equals(obj);
            } else {
                Exchange other = (Exchange)obj;
                if (this.hasCommon() != other.hasCommon()) {
                    return false;
                } else if (this.hasCommon() && !this.getCommon().equals(other.getCommon())) {
                    return false;
                } else if (this.hasData() != other.hasData()) {
                    return false;
                } else if (this.hasData() && !this.getData().equals(other.getData())) {
                    return false;
                } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Starts from the descriptor hash, then mixes in each set field's number (times 37) and
         * its value hash (times 53), and finally the unknown fields (times 29). Example with only
         * data set: ((41*19 + d)*37 + 2)*53 + dataHash, then times 29 plus the unknown-field hash.
         * A result of exactly 0 is not cached and is recomputed on every call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = hash * 19 + getDescriptor().hashCode();
                if (this.hasCommon()) {
                    // Mixing in the field number keeps a message with only Common set from hashing
                    // like one with only Data set when the two sub-hashes happen to be equal.
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.getCommon().hashCode();
                }

                if (this.hasData()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getData().hashCode();
                }

                hash = hash * 29 + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Makes a builder tied to a parent, so that edits to this message while it is nested
         * inside another builder notify that parent.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.google.protobuf.Parser<Exchange> getParserForType() {
            return PARSER;
        }

        public Exchange getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so the merge is skipped for it.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Hook the protobuf runtime calls to obtain an empty instance reflectively.
         */
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Exchange();
        }

        /**
         * <pre>
         *兑换
         * </pre>
         * <p>
         * Protobuf type {@code pb.Exchange}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ExchangeOrBuilder {
            /**
             * Presence bits: 1 for common and 2 for data. buildPartial0 copies a sub-message into
             * the result only when its bit is set.
             */
            private int bitField0_;
            /**
             * Holds the value while no nested builder exists. Once getCommonFieldBuilder creates
             * commonBuilder_, this field is nulled and commonBuilder_ holds the value, so at most
             * one of the two is in use at a time.
             */
            private CommonProto.Common common_;
            /**
             * Created on demand for in-place editing of the sub-message. clear and clearCommon
             * dispose of it, which detaches it from this builder, and then drop it.
             */
            private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
            private ExchangeData data_;
            /**
             * Same two-form storage for the data field as common_ and commonBuilder_ use for
             * common.
             */
            private SingleFieldBuilderV3<ExchangeData, ExchangeData.Builder, ExchangeDataOrBuilder> dataBuilder_;

            private Builder() {
            }

            /**
             * Child-builder form: changes are reported to the parent through onChanged.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_pb_Exchange_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_pb_Exchange_fieldAccessorTable.ensureFieldAccessorsInitialized(Exchange.class, Builder.class);
            }

            /**
             * Resets the presence bits and both storage forms of each sub-message; super.clear
             * also drops the unknown fields.
             */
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
                return internal_static_pb_Exchange_descriptor;
            }

            public Exchange getDefaultInstanceForType() {
                return Exchange.getDefaultInstance();
            }

            /**
             * buildPartial plus the initialized check. For this type the check never fails, since
             * a freshly built Exchange always reports itself initialized.
             */
            public Exchange build() {
                Exchange result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Creates a result with both fields null and copies set fields into it only when some
             * presence bit is on. onBuilt then marks the builder clean, so its next change
             * notifies the parent again.
             */
            public Exchange buildPartial() {
                Exchange result = new Exchange(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            /**
             * For a sub-message held in a nested builder, build() captures that builder's current
             * state. Otherwise the stored message reference is assigned directly into the result.
             */
            private void buildPartial0(Exchange result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.common_ = this.commonBuilder_ == null ? this.common_ : (CommonProto.Common)this.commonBuilder_.build();
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.data_ = this.dataBuilder_ == null ? this.data_ : (ExchangeData)this.dataBuilder_.build();
                }

            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Fast path for the same type. Any other Message goes through the superclass, which
             * merges its fields by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Exchange) {
                    return this.mergeFrom((Exchange)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance returns at once. Set sub-messages are merged field by
             * field through mergeCommon and mergeData rather than replaced, and unknown fields are
             * appended.
             */
            public Builder mergeFrom(Exchange other) {
                if (other == Exchange.getDefaultInstance()) {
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

            /**
             * No required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Reads tags until a 0 tag (end of input) or until parseUnknownField rejects one. A
             * tag is the field number times 8 plus the wire type: 10 is field 1 with type 2
             * (length-delimited), and 18 is field 2 with type 2.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected up front rather than failing inside a nested read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Reads straight into the nested builder, creating it if needed,
                                // so a field 1 that appears twice in the input merges into one
                                // Common.
                                input.readMessage(this.getCommonFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                                break;
                            case 18:
                                input.readMessage(this.getDataFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 2;
                                break;
                            // Unrecognised fields are kept in the unknown-field set so they are
                            // written out again on serialization; a false return ends the loop.
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the protobuf
                    // exception merely wrapped one, so callers see the stream's own error.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even when parsing fails, so a parent builder learns about whatever was
                    // merged before the error.
                    this.onChanged();
                }

                return this;
            }

            /**
             * Presence here is the bit rather than a null test, because common_ is nulled once a
             * nested builder takes over the value.
             */
            public boolean hasCommon() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads from whichever storage currently holds the value, and returns the default
             * instance when neither does.
             */
            public CommonProto.Common getCommon() {
                if (this.commonBuilder_ == null) {
                    return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
                } else {
                    return (CommonProto.Common)this.commonBuilder_.getMessage();
                }
            }

            /**
             * On the plain path a null value throws before anything changes. When a nested builder
             * exists, the value is handed to its setMessage instead, which replaces the builder's
             * contents.
             */
            public Builder setCommon(CommonProto.Common value) {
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

            /**
             * Builds the given builder immediately, so later edits to builderForValue do not reach
             * this field.
             */
            public Builder setCommon(CommonProto.Common.Builder builderForValue) {
                if (this.commonBuilder_ == null) {
                    this.common_ = builderForValue.build();
                } else {
                    this.commonBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            /**
             * If a non-default Common is already set, the incoming value is merged field by field
             * through a nested builder; otherwise it simply replaces the stored one. Example: with
             * nothing set, mergeCommon(x) stores x itself; with y set, the result holds y overlaid
             * by x's set fields.
             */
            public Builder mergeCommon(CommonProto.Common value) {
                if (this.commonBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.common_ != null && this.common_ != CommonProto.Common.getDefaultInstance()) {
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

            /**
             * -2 is the complement of 1, so only the common bit is cleared and the data bit stays
             * as it was.
             */
            public Builder clearCommon() {
                this.bitField0_ &= -2;
                this.common_ = null;
                if (this.commonBuilder_ != null) {
                    this.commonBuilder_.dispose();
                    this.commonBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Marks the field present before returning. Merely asking for this builder therefore
             * makes hasCommon true, and the built message carries a Common even if the builder is
             * left untouched.
             */
            public CommonProto.Common.Builder getCommonBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (CommonProto.Common.Builder)this.getCommonFieldBuilder().getBuilder();
            }

            /**
             * Returns the nested builder's live view when one exists, without building a message.
             */
            public CommonProto.CommonOrBuilder getCommonOrBuilder() {
                if (this.commonBuilder_ != null) {
                    return (CommonProto.CommonOrBuilder)this.commonBuilder_.getMessageOrBuilder();
                } else {
                    return this.common_ == null ? CommonProto.Common.getDefaultInstance() : this.common_;
                }
            }

            /**
             * Moves the current value (or the default instance) into a new nested builder parented
             * to this one, then drops common_. From then on the field stays in builder storage
             * until clear or clearCommon.
             */
            private SingleFieldBuilderV3<CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> getCommonFieldBuilder() {
                if (this.commonBuilder_ == null) {
                    this.commonBuilder_ = new SingleFieldBuilderV3<>(this.getCommon(), this.getParentForChildren(), this.isClean());
                    this.common_ = null;
                }

                return this.commonBuilder_;
            }

            public boolean hasData() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Same lookup as getCommon: the nested builder's message if one exists, otherwise the
             * stored value or the default instance.
             */
            public ExchangeData getData() {
                if (this.dataBuilder_ == null) {
                    return this.data_ == null ? ExchangeData.getDefaultInstance() : this.data_;
                } else {
                    return (ExchangeData)this.dataBuilder_.getMessage();
                }
            }

            /**
             * Same rules as setCommon, using presence bit 2.
             */
            public Builder setData(ExchangeData value) {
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

            /**
             * Builds builderForValue now, so its later edits do not reach this builder.
             */
            public Builder setData(ExchangeData.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            /**
             * Same merge rule as mergeCommon: a non-default ExchangeData that is already set is
             * merged field by field, and otherwise the incoming value replaces it. Example: a
             * stored cashCount of 4 merged with a value whose isSuccess is true keeps 4 and gains
             * true.
             */
            public Builder mergeData(ExchangeData value) {
                if (this.dataBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.data_ != null && this.data_ != ExchangeData.getDefaultInstance()) {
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

            /**
             * -3 is the complement of 2, so only the data bit is cleared.
             */
            public Builder clearData() {
                this.bitField0_ &= -3;
                this.data_ = null;
                if (this.dataBuilder_ != null) {
                    this.dataBuilder_.dispose();
                    this.dataBuilder_ = null;
                }

                this.onChanged();
                return this;
            }

            /**
             * Like getCommonBuilder, this marks data as present even if the returned builder is
             * never edited.
             */
            public ExchangeData.Builder getDataBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (ExchangeData.Builder)this.getDataFieldBuilder().getBuilder();
            }

            /**
             * Prefers the nested builder's live view and avoids building a message.
             */
            public ExchangeDataOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return (ExchangeDataOrBuilder)this.dataBuilder_.getMessageOrBuilder();
                } else {
                    return this.data_ == null ? ExchangeData.getDefaultInstance() : this.data_;
                }
            }

            /**
             * Switches data to nested-builder storage, seeding the builder with the current value
             * or the default instance, and then nulls data_.
             */
            private SingleFieldBuilderV3<ExchangeData, ExchangeData.Builder, ExchangeDataOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
                    this.data_ = null;
                }

                return this.dataBuilder_;
            }

            /**
             * Overridden only to narrow the return type to this Builder so calls can be chained.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * <pre>
     *兑换数据
     * </pre>
     * <p>
     * Protobuf type {@code pb.ExchangeData}
     */
    public static final class ExchangeData extends GeneratedMessageV3 implements ExchangeDataOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers 1 to 5. Combined with the wire types, they give the tags 10, 16, 26, 32
         * and 42 that Builder.mergeFrom switches on.
         */
        public static final int CASHWAY_FIELD_NUMBER = 1;
        public static final int CASHCOUNT_FIELD_NUMBER = 2;
        public static final int USERIDENTITY_FIELD_NUMBER = 3;
        public static final int ISSUCCESS_FIELD_NUMBER = 4;
        public static final int FAILREASON_FIELD_NUMBER = 5;
        /**
         * Shared message with every field at its default. Exchange getters return it when data is
         * unset, and newBuilder starts from it.
         */
        private static final ExchangeData DEFAULT_INSTANCE = new ExchangeData();
        /**
         * Same scheme as Exchange's parser: merge into a fresh Builder and attach the partial
         * result to any failure.
         */
        private static final Parser<ExchangeData> PARSER = new AbstractParser<ExchangeData>() {
            public ExchangeData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                Builder builder = newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
        /**
         * Holds either a String or its UTF-8 ByteString. Whichever form a getter asks for is
         * converted and stored back here; volatile makes a form stored by one thread's getter
         * visible to other threads.
         */
        private volatile Object cashWay_ = "";
        /**
         * 0 is both the initial value and the value that writeTo and getSerializedSize skip.
         */
        private int cashCount_ = 0;
        private volatile Object userIdentity_ = "";
        /**
         * Only true is written out; false is the default and is omitted.
         */
        private boolean isSuccess_ = false;
        private volatile Object failReason_ = "";
        /**
         * -1 means not yet computed; isInitialized stores 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Values are copied in afterwards by Builder.buildPartial0; fields not marked set keep the
         * initial values declared above.
         */
        private ExchangeData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and newInstance, so the default holds empty strings, a count
         * of 0 and false.
         */
        private ExchangeData() {
            this.cashWay_ = "";
            this.userIdentity_ = "";
            this.failReason_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_pb_ExchangeData_descriptor;
        }

        /**
         * These overloads all route through PARSER, exactly as the Exchange overloads do.
         */
        public static ExchangeData parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExchangeData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExchangeData parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExchangeData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExchangeData parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ExchangeData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ExchangeData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ExchangeData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, so messages written back to
         * back on one stream can be read one at a time.
         */
        public static ExchangeData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ExchangeData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ExchangeData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ExchangeData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, whose toBuilder returns an empty Builder without
         * merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's non-default fields and its unknown fields into an empty
         * builder.
         */
        public static Builder newBuilder(ExchangeData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ExchangeData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<ExchangeData> parser() {
            return PARSER;
        }

        /**
         * If the field holds a ByteString, it is decoded as UTF-8 and the String is stored back,
         * so later calls skip the decoding.
         */
        public String getCashWay() {
            Object ref = this.cashWay_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.cashWay_ = s;
                return s;
            }
        }

        /**
         * The reverse conversion: encodes the String once and stores the ByteString. Calls to the
         * two getters can therefore switch the stored form back and forth. Example: "abc" becomes
         * a 3-byte ByteString.
         */
        public ByteString getCashWayBytes() {
            Object ref = this.cashWay_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.cashWay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public int getCashCount() {
            return this.cashCount_;
        }

        /**
         * Same lazy conversion between String and ByteString as cashWay.
         */
        public String getUserIdentity() {
            Object ref = this.userIdentity_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.userIdentity_ = s;
                return s;
            }
        }

        /**
         * Encodes and stores the bytes in place of the String, as getCashWayBytes does.
         */
        public ByteString getUserIdentityBytes() {
            Object ref = this.userIdentity_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userIdentity_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean getIsSuccess() {
            return this.isSuccess_;
        }

        /**
         * Same lazy conversion as cashWay, applied to failReason_.
         */
        public String getFailReason() {
            Object ref = this.failReason_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.failReason_ = s;
                return s;
            }
        }

        /**
         * Same reverse conversion as getCashWayBytes.
         */
        public ByteString getFailReasonBytes() {
            Object ref = this.failReason_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.failReason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Binds the reflective accessors to this class and to Builder on first use.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_pb_ExchangeData_fieldAccessorTable.ensureFieldAccessorsInitialized(ExchangeData.class, Builder.class);
        }

        /**
         * No required fields, so the result is always true and is cached as 1.
         */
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

        /**
         * A field is written only when it differs from its default, so empty strings, a count of 0
         * and false are all omitted. Fields go out in number order, followed by unknown fields.
         * Example: cashCount 3 and isSuccess true with empty strings writes four bytes: tag 16,
         * value 3, tag 32, value 1.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.cashWay_)) {
                // writeString accepts either stored form, String or ByteString.
                GeneratedMessageV3.writeString(output, 1, this.cashWay_);
            }

            if (this.cashCount_ != 0) {
                // A negative count is written as a 10-byte varint, because int32 values are
                // sign-extended to 64 bits on the wire.
                output.writeInt32(2, this.cashCount_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.userIdentity_)) {
                GeneratedMessageV3.writeString(output, 3, this.userIdentity_);
            }

            if (this.isSuccess_) {
                output.writeBool(4, this.isSuccess_);
            }

            if (!GeneratedMessageV3.isStringEmpty(this.failReason_)) {
                GeneratedMessageV3.writeString(output, 5, this.failReason_);
            }

            this.getUnknownFields().writeTo(output);
        }

        /**
         * Counts the same fields writeTo writes and caches the total in memoizedSize. Example:
         * cashWay "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!GeneratedMessageV3.isStringEmpty(this.cashWay_)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.cashWay_);
                }

                if (this.cashCount_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.cashCount_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.userIdentity_)) {
                    size += GeneratedMessageV3.computeStringSize(3, this.userIdentity_);
                }

                if (this.isSuccess_) {
                    size += CodedOutputStream.computeBoolSize(4, this.isSuccess_);
                }

                if (!GeneratedMessageV3.isStringEmpty(this.failReason_)) {
                    size += GeneratedMessageV3.computeStringSize(5, this.failReason_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Compares by value through the String getters, so a field held as a String and one held
         * as a ByteString with the same text are equal. Calling the getters may also switch the
         * stored form to String. Objects that are not an ExchangeData fall back to the superclass
         * comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ExchangeData)) {
                return super.equals(obj);
            } else {
                ExchangeData other = (ExchangeData) obj;
                if (!this.getCashWay().equals(other.getCashWay())) {
                    return false;
                } else if (this.getCashCount() != other.getCashCount()) {
                    return false;
                } else if (!this.getUserIdentity().equals(other.getUserIdentity())) {
                    return false;
                } else if (this.getIsSuccess() != other.getIsSuccess()) {
                    return false;
                } else if (!this.getFailReason().equals(other.getFailReason())) {
                    return false;
                } else if (!this.getUnknownFields().equals(other.getUnknownFields())) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Unlike Exchange, every field is mixed in whether or not it holds its default, since
         * these scalar fields have no presence flag. The result is cached like Exchange's, with 0
         * meaning not yet computed.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = hash * 19 + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getCashWay().hashCode();
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getCashCount();
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getUserIdentity().hashCode();
                hash = hash * 37 + 4;
                // Booleans are turned into an int through Internal.hashBoolean before mixing.
                hash = hash * 53 + Internal.hashBoolean(this.getIsSuccess());
                hash = hash * 37 + 5;
                hash = hash * 53 + this.getFailReason().hashCode();
                hash = hash * 29 + this.getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Builder tied to a parent, used when this message is edited inside an Exchange builder.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public com.google.protobuf.Parser<ExchangeData> getParserForType() {
            return PARSER;
        }

        public ExchangeData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so the merge is skipped for it.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ExchangeData();
        }

        /**
         * <pre>
         *兑换数据
         * </pre>
         * <p>
         * Protobuf type {@code pb.ExchangeData}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ExchangeDataOrBuilder {
            /**
             * Bits 1, 2, 4, 8 and 16 mark cashWay, cashCount, userIdentity, isSuccess and
             * failReason as set in this builder; buildPartial0 copies only the marked fields.
             */
            private int bitField0_;
            /**
             * Like the message field, this holds a String or a ByteString and is converted lazily
             * by the getters.
             */
            private Object cashWay_ = "";
            private int cashCount_;
            private Object userIdentity_ = "";

            private boolean isSuccess_;
            private Object failReason_ = "";

            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_pb_ExchangeData_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_pb_ExchangeData_fieldAccessorTable.ensureFieldAccessorsInitialized(ExchangeData.class, Builder.class);
            }

            /**
             * Returns every field to its default and clears all presence bits; super.clear also
             * drops the unknown fields.
             */
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.cashWay_ = "";
                this.cashCount_ = 0;
                this.userIdentity_ = "";
                this.isSuccess_ = false;
                this.failReason_ = "";
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_pb_ExchangeData_descriptor;
            }

            public ExchangeData getDefaultInstanceForType() {
                return ExchangeData.getDefaultInstance();
            }

            /**
             * The initialized check cannot fail for this type, so this behaves like buildPartial.
             */
            public ExchangeData build() {
                ExchangeData result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies fields only when at least one bit is set. onBuilt marks the builder clean so
             * that its next change notifies the parent.
             */
            public ExchangeData buildPartial() {
                ExchangeData result = new ExchangeData(this);
                if (this.bitField0_ != 0) {
                    this.buildPartial0(result);
                }

                this.onBuilt();
                return result;
            }

            /**
             * Copies the stored form unchanged, so a ByteString set through a Bytes setter stays a
             * ByteString in the message until a String getter converts it. Example: a bitField0_
             * of 10 (2 plus 8) copies only cashCount and isSuccess.
             */
            private void buildPartial0(ExchangeData result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.cashWay_ = this.cashWay_;
                }

                if ((from_bitField0_ & 2) != 0) {
                    result.cashCount_ = this.cashCount_;
                }

                if ((from_bitField0_ & 4) != 0) {
                    result.userIdentity_ = this.userIdentity_;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.isSuccess_ = this.isSuccess_;
                }

                if ((from_bitField0_ & 16) != 0) {
                    result.failReason_ = this.failReason_;
                }

            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Fast path for the same type; any other Message is merged reflectively by the
             * superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ExchangeData) {
                    return this.mergeFrom((ExchangeData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * A field from other overwrites this builder's only when it is non-default, so a merge
             * can never reset a field to empty, 0 or false. Example: this builder has cashCount 5,
             * and other has cashCount 0 and isSuccess true; the result keeps 5 and gains true.
             */
            public Builder mergeFrom(ExchangeData other) {
                if (other == ExchangeData.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getCashWay().isEmpty()) {
                        // Takes other's stored form directly instead of re-encoding it, and sets
                        // bit 1 by hand because setCashWay is not used.
                        this.cashWay_ = other.cashWay_;
                        this.bitField0_ |= 1;
                        this.onChanged();
                    }

                    // setCashCount marks bit 2 and reports the change, so no separate bookkeeping
                    // is needed here.
                    if (other.getCashCount() != 0) {
                        this.setCashCount(other.getCashCount());
                    }

                    if (!other.getUserIdentity().isEmpty()) {
                        this.userIdentity_ = other.userIdentity_;
                        this.bitField0_ |= 4;
                        this.onChanged();
                    }

                    if (other.getIsSuccess()) {
                        this.setIsSuccess(other.getIsSuccess());
                    }

                    if (!other.getFailReason().isEmpty()) {
                        this.failReason_ = other.failReason_;
                        this.bitField0_ |= 16;
                        this.onChanged();
                    }

                    // Unknown fields from other are appended, and onChanged runs even when no
                    // known field was copied.
                    this.mergeUnknownFields(other.getUnknownFields());
                    this.onChanged();
                    return this;
                }
            }

            /**
             * No required fields, so a builder is always ready to build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Tags are the field number times 8 plus the wire type. 10, 26 and 42 are
             * length-delimited strings for fields 1, 3 and 5, while 16 and 32 are varints for
             * fields 2 and 4. A later occurrence of a field overwrites an earlier one.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // A null registry is rejected before anything is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 throws on invalid UTF-8 instead of storing
                                // malformed text.
                                this.cashWay_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 1;
                                break;
                            case 16:
                                // The varint is read as 32 bits, matching the sign-extended form
                                // writeTo uses for negative counts.
                                this.cashCount_ = input.readInt32();
                                this.bitField0_ |= 2;
                                break;
                            case 26:
                                this.userIdentity_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                break;
                            case 32:
                                this.isSuccess_ = input.readBool();
                                this.bitField0_ |= 8;
                                break;
                            case 42:
                                this.failReason_ = input.readStringRequireUtf8();
                                this.bitField0_ |= 16;
                                break;
                            // Unrecognised tags are kept as unknown fields; a false return, such
                            // as for an end-group tag, stops the loop.
                            default:
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Surfaces the original IOException when the protobuf exception only wrapped
                    // one.
                    throw e.unwrapIOException();
                } finally {
                    // Runs even on failure, so a parent builder sees the fields merged before the
                    // error.
                    this.onChanged();
                }

                return this;
            }

            /**
             * Same lazy decode as the message getter, with the branches in the opposite order.
             */
            public String getCashWay() {
                Object ref = this.cashWay_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.cashWay_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getCashWayBytes() {
                Object ref = this.cashWay_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.cashWay_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws before anything changes. An empty string is accepted and sets bit 1, but
             * writeTo still omits it.
             */
            public Builder setCashWay(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.cashWay_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Takes the value from the default instance; -2 is the complement of 1, so only the
             * cashWay bit is cleared.
             */
            public Builder clearCashWay() {
                this.cashWay_ = ExchangeData.getDefaultInstance().getCashWay();
                this.bitField0_ &= -2;
                this.onChanged();
                return this;
            }

            /**
             * Checks that the bytes are valid UTF-8 before storing them, matching what parsing
             * enforces. Invalid bytes throw before any assignment, so the builder is left
             * unchanged.
             */
            public Builder setCashWayBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.cashWay_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }
            }

            public int getCashCount() {
                return this.cashCount_;
            }

            /**
             * Sets bit 2 even for 0, although writeTo omits a count of 0.
             */
            public Builder setCashCount(int value) {
                this.cashCount_ = value;
                this.bitField0_ |= 2;
                this.onChanged();
                return this;
            }

            /**
             * -3 is the complement of 2, so only the cashCount bit is cleared.
             */
            public Builder clearCashCount() {
                this.bitField0_ &= -3;
                this.cashCount_ = 0;
                this.onChanged();
                return this;
            }

            public String getUserIdentity() {
                Object ref = this.userIdentity_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.userIdentity_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getUserIdentityBytes() {
                Object ref = this.userIdentity_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.userIdentity_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws before anything changes; otherwise bit 4 is set.
             */
            public Builder setUserIdentity(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.userIdentity_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * -5 is the complement of 4, so only the userIdentity bit is cleared.
             */
            public Builder clearUserIdentity() {
                this.userIdentity_ = ExchangeData.getDefaultInstance().getUserIdentity();
                this.bitField0_ &= -5;
                this.onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as setCashWayBytes; invalid bytes throw and leave the field
             * unchanged.
             */
            public Builder setUserIdentityBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.userIdentity_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }
            }

            public boolean getIsSuccess() {
                return this.isSuccess_;
            }

            /**
             * Sets bit 8 even for false, although writeTo omits false.
             */
            public Builder setIsSuccess(boolean value) {
                this.isSuccess_ = value;
                this.bitField0_ |= 8;
                this.onChanged();
                return this;
            }

            /**
             * -9 is the complement of 8, so only the isSuccess bit is cleared.
             */
            public Builder clearIsSuccess() {
                this.bitField0_ &= -9;
                this.isSuccess_ = false;
                this.onChanged();
                return this;
            }

            public String getFailReason() {
                Object ref = this.failReason_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.failReason_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getFailReasonBytes() {
                Object ref = this.failReason_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.failReason_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws before anything changes; otherwise bit 16 is set.
             */
            public Builder setFailReason(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.failReason_ = value;
                    this.bitField0_ |= 16;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * -17 is the complement of 16, so only the failReason bit is cleared.
             */
            public Builder clearFailReason() {
                this.failReason_ = ExchangeData.getDefaultInstance().getFailReason();
                this.bitField0_ &= -17;
                this.onChanged();
                return this;
            }

            /**
             * Same UTF-8 check as the other Bytes setters, applied before bit 16 is set.
             */
            public Builder setFailReasonBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    checkByteStringIsUtf8(value);
                    this.failReason_ = value;
                    this.bitField0_ |= 16;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Overridden only to narrow the return type to this Builder for chaining.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
