/*
 * Serializes, parses, compares and builds two Protocol Buffers messages: PushClickData, which has
 * eight string fields numbered 1 to 8, and PushClick, which pairs a Common header with a
 * PushClickData payload. Messages have no setters. Values go into a nested Builder, which records
 * each assigned field in a bit mask, and buildPartial copies only the flagged fields into a new
 * message. String fields hold either a String or a UTF-8 ByteString, and each getter converts
 * between the two on demand and caches the result. The static block at the end builds the
 * descriptors and reflection tables that both messages read, and it first needs CommonProto's
 * descriptor.
 */
package com.obvalio.sxlogkit.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.obvalio.sxlogkit.pb.CommonProto.Common;
import com.obvalio.sxlogkit.pb.CommonProto.CommonOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PushClickProto {
    /**
     * Private, so the class serves only as a namespace for the nested message types and the shared
     * file descriptor; nothing in this class creates an instance.
     */
    private PushClickProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry
    ) {
        // ExtensionRegistry extends ExtensionRegistryLite, so the full-registry overload just
        // forwards to the lite overload and both entry points end up doing the same thing.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty because these messages declare no extensions. Callers can still call it
     * the same way they would for any other schema class, and nothing is added to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry
    ) {
    }

    /**
     * Read-only view shared by the finished PushClickData and its Builder, so code that only reads
     * the eight string fields can accept either. Each field has a String getter and a Bytes getter
     * that returns the UTF-8 encoding. The numbers in the Javadoc are the wire field numbers that
     * writeTo emits and the Builder's parser switches on.
     */
    public interface PushClickDataOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>string pushTitle = 1;</code>
         *
         * @return The pushTitle.
         */
        String getPushTitle();

        /**
         * <code>string pushTitle = 1;</code>
         *
         * @return The bytes for pushTitle.
         */
        ByteString getPushTitleBytes();

        /**
         * <code>string pushResourceId = 2;</code>
         *
         * @return The pushResourceId.
         */
        String getPushResourceId();

        /**
         * <code>string pushResourceId = 2;</code>
         *
         * @return The bytes for pushResourceId.
         */
        ByteString getPushResourceIdBytes();

        /**
         * <code>string pushContent = 3;</code>
         *
         * @return The pushContent.
         */
        String getPushContent();

        /**
         * <code>string pushContent = 3;</code>
         *
         * @return The bytes for pushContent.
         */
        ByteString getPushContentBytes();

        /**
         * <code>string pushType = 4;</code>
         *
         * @return The pushType.
         */
        String getPushType();

        /**
         * <code>string pushType = 4;</code>
         *
         * @return The bytes for pushType.
         */
        ByteString getPushTypeBytes();

        /**
         * <code>string linkUrl = 5;</code>
         *
         * @return The linkUrl.
         */
        String getLinkUrl();

        /**
         * <code>string linkUrl = 5;</code>
         *
         * @return The bytes for linkUrl.
         */
        ByteString getLinkUrlBytes();

        /**
         * <code>string pushTargetType = 6;</code>
         *
         * @return The pushTargetType.
         */
        String getPushTargetType();

        /**
         * <code>string pushTargetType = 6;</code>
         *
         * @return The bytes for pushTargetType.
         */
        ByteString getPushTargetTypeBytes();

        /**
         * <code>string segmentationId = 7;</code>
         *
         * @return The segmentationId.
         */
        String getSegmentationId();

        /**
         * <code>string segmentationId = 7;</code>
         *
         * @return The bytes for segmentationId.
         */
        ByteString getSegmentationIdBytes();

        /**
         * <code>string segmentationName = 8;</code>
         *
         * @return The segmentationName.
         */
        String getSegmentationName();

        /**
         * <code>string segmentationName = 8;</code>
         *
         * @return The bytes for segmentationName.
         */
        ByteString getSegmentationNameBytes();
    }

    /**
     * Protobuf type {@code pb.PushClickData}
     */
    public static final class PushClickData extends GeneratedMessageV3 implements PushClickDataOrBuilder {
        /**
         * Message with eight proto3 string fields. An unset field reads as the empty string, never
         * null, and an empty string is never written to the wire. This fixed serialVersionUID is
         * the one Java serialization sees for the message class.
         */
        private static final long serialVersionUID = 0L;

        // @@protoc_insertion_point(message_implements:pb.PushClickData)
        private PushClickData(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial. The superclass constructor takes over the builder's
            // unknown-field set, and buildPartial0 then copies in only the string fields whose
            // bits are set.
            super(builder);
        }

        /**
         * Produces the empty state used for DEFAULT_INSTANCE and newInstance. Every string starts
         * as "", which writeTo skips, so an instance built this way serializes to zero bytes.
         */
        private PushClickData() {
            pushTitle_ = "";
            pushResourceId_ = "";
            pushContent_ = "";
            pushType_ = "";
            linkUrl_ = "";
            pushTargetType_ = "";
            segmentationId_ = "";
            segmentationName_ = "";
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            // Called by the runtime to get a blank instance. The parameter type is only a marker
            // that limits who can reach this method.
            return new PushClickData();
        }

        @Override
        public PushClickData getDefaultInstanceForType() {
            // Returns the shared empty message. Builder.clearX reads its defaults from this
            // instance, and mergeFrom and toBuilder test against it by identity.
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Reading this static field of the outer class triggers the outer class's static block
            // if it has not run yet, so the descriptor is always populated when returned.
            return PushClickProto.internal_static_pb_PushClickData_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessor table to this class and its Builder the first time it
            // is needed. The table finds getters and setters from the camel-case names listed in
            // the outer static block, so renaming an accessor without changing that list breaks
            // reflective access such as setField.
            return PushClickProto.internal_static_pb_PushClickData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PushClickData.class, Builder.class);
        }

        /**
         * Field number 1. hashCode mixes it in before the value, so the same text in two different
         * fields contributes different hash values.
         */
        public static final int PUSHTITLE_FIELD_NUMBER = 1;

        /**
         * Holds either a String or a ByteString. Parsing stores a String. Merging copies whatever
         * representation the other object holds, and getPushTitleBytes swaps in a ByteString.
         * volatile makes the cached conversion visible to other threads; two threads racing would
         * each convert and store equal content.
         */
        @SuppressWarnings("serial")
        private volatile Object pushTitle_ = "";

        /**
         * <code>string pushTitle = 1;</code>
         *
         * @return The pushTitle.
         */
        @Override
        public String getPushTitle() {
            // A ByteString is decoded as UTF-8 only the first time. The resulting String replaces
            // it in the field, so later calls return directly through the instanceof branch.
            Object ref = pushTitle_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pushTitle_ = s;
                return s;
            }
        }

        /**
         * <code>string pushTitle = 1;</code>
         *
         * @return The bytes for pushTitle.
         */
        @Override
        public ByteString getPushTitleBytes() {
            // Encodes a String to UTF-8 once and caches the ByteString in the field. The stored
            // representation therefore flips depending on which getter ran last, but both getters
            // always return the same content.
            Object ref = pushTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pushTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 2. Its wire tag is (2 << 3) | 2 = 18, the case the Builder's parser matches
         * for this field.
         */
        public static final int PUSHRESOURCEID_FIELD_NUMBER = 2;

        /**
         * Holds a String or a ByteString under the same caching rule as pushTitle_, and is
         * volatile for the same visibility reason.
         */
        @SuppressWarnings("serial")
        private volatile Object pushResourceId_ = "";

        /**
         * <code>string pushResourceId = 2;</code>
         *
         * @return The pushResourceId.
         */
        @Override
        public String getPushResourceId() {
            // Decodes and caches in the same way as getPushTitle. After the first call the field
            // holds a String, and this getter then returns it without copying.
            Object ref = pushResourceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pushResourceId_ = s;
                return s;
            }
        }

        /**
         * <code>string pushResourceId = 2;</code>
         *
         * @return The bytes for pushResourceId.
         */
        @Override
        public ByteString getPushResourceIdBytes() {
            // Caches the UTF-8 bytes in place of the String. A later getPushResourceId call would
            // decode them back and swap again.
            Object ref = pushResourceId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pushResourceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 3, with wire tag (3 << 3) | 2 = 26.
         */
        public static final int PUSHCONTENT_FIELD_NUMBER = 3;

        @SuppressWarnings("serial")
        private volatile Object pushContent_ = "";

        /**
         * <code>string pushContent = 3;</code>
         *
         * @return The pushContent.
         */
        @Override
        public String getPushContent() {
            // Lazily decodes a ByteString held from a merge or a Bytes call, and caches the String
            // for later reads.
            Object ref = pushContent_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pushContent_ = s;
                return s;
            }
        }

        /**
         * <code>string pushContent = 3;</code>
         *
         * @return The bytes for pushContent.
         */
        @Override
        public ByteString getPushContentBytes() {
            // Returns the cached ByteString if present. Otherwise it encodes once and stores the
            // result, so repeated serialization-related calls do not re-encode.
            Object ref = pushContent_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pushContent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 4, with wire tag (4 << 3) | 2 = 34.
         */
        public static final int PUSHTYPE_FIELD_NUMBER = 4;

        @SuppressWarnings("serial")
        private volatile Object pushType_ = "";

        /**
         * <code>string pushType = 4;</code>
         *
         * @return The pushType.
         */
        @Override
        public String getPushType() {
            // Same String-first lookup with lazy decoding. An unset field returns the "" assigned
            // by the constructor.
            Object ref = pushType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pushType_ = s;
                return s;
            }
        }

        /**
         * <code>string pushType = 4;</code>
         *
         * @return The bytes for pushType.
         */
        @Override
        public ByteString getPushTypeBytes() {
            // Encodes and caches. For an unset field this yields the empty ByteString, which is
            // never written out.
            Object ref = pushType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pushType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 5, with wire tag (5 << 3) | 2 = 42.
         */
        public static final int LINKURL_FIELD_NUMBER = 5;

        @SuppressWarnings("serial")
        private volatile Object linkUrl_ = "";

        /**
         * <code>string linkUrl = 5;</code>
         *
         * @return The linkUrl.
         */
        @Override
        public String getLinkUrl() {
            // Decodes a ByteString to a String on first access and caches it. There is no null
            // case, because every path into the field stores a non-null value.
            Object ref = linkUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                linkUrl_ = s;
                return s;
            }
        }

        /**
         * <code>string linkUrl = 5;</code>
         *
         * @return The bytes for linkUrl.
         */
        @Override
        public ByteString getLinkUrlBytes() {
            // UTF-8 view of field 5, cached after the first encoding.
            Object ref = linkUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                linkUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 6, with wire tag (6 << 3) | 2 = 50.
         */
        public static final int PUSHTARGETTYPE_FIELD_NUMBER = 6;

        @SuppressWarnings("serial")
        private volatile Object pushTargetType_ = "";

        /**
         * <code>string pushTargetType = 6;</code>
         *
         * @return The pushTargetType.
         */
        @Override
        public String getPushTargetType() {
            // Decode-and-cache getter. It follows the same representation rule as the other string
            // fields, so equals and hashCode can compare its result directly.
            Object ref = pushTargetType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pushTargetType_ = s;
                return s;
            }
        }

        /**
         * <code>string pushTargetType = 6;</code>
         *
         * @return The bytes for pushTargetType.
         */
        @Override
        public ByteString getPushTargetTypeBytes() {
            // Encodes field 6 once and keeps the bytes in place of the String.
            Object ref = pushTargetType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                pushTargetType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 7, with wire tag (7 << 3) | 2 = 58.
         */
        public static final int SEGMENTATIONID_FIELD_NUMBER = 7;

        @SuppressWarnings("serial")
        private volatile Object segmentationId_ = "";

        /**
         * <pre>
         * 人群包id
         * </pre>
         *
         * <code>string segmentationId = 7;</code>
         *
         * @return The segmentationId.
         */
        @Override
        public String getSegmentationId() {
            // Decode-and-cache getter for field 7. The result is never null, so callers can test
            // isEmpty to tell whether a value was supplied.
            Object ref = segmentationId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                segmentationId_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 人群包id
         * </pre>
         *
         * <code>string segmentationId = 7;</code>
         *
         * @return The bytes for segmentationId.
         */
        @Override
        public ByteString getSegmentationIdBytes() {
            // Returns or produces the cached UTF-8 bytes for field 7.
            Object ref = segmentationId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                segmentationId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Field number 8, the highest in this message, with wire tag (8 << 3) | 2 = 66.
         */
        public static final int SEGMENTATIONNAME_FIELD_NUMBER = 8;

        @SuppressWarnings("serial")
        private volatile Object segmentationName_ = "";

        /**
         * <pre>
         * 人群包名称
         * </pre>
         *
         * <code>string segmentationName = 8;</code>
         *
         * @return The segmentationName.
         */
        @Override
        public String getSegmentationName() {
            // Decode-and-cache getter for field 8, with the same representation rules as the other
            // seven string fields.
            Object ref = segmentationName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                segmentationName_ = s;
                return s;
            }
        }

        /**
         * <pre>
         * 人群包名称
         * </pre>
         *
         * <code>string segmentationName = 8;</code>
         *
         * @return The bytes for segmentationName.
         */
        @Override
        public ByteString getSegmentationNameBytes() {
            // Cached UTF-8 encoding of field 8.
            Object ref = segmentationName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                segmentationName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Three-state cache for isInitialized: -1 means not yet computed, 0 means false, and 1
         * means true. Only 1 is ever stored here, so the 0 branch below does not occur for this
         * message.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // The message has no required fields and no sub-messages to check, so the first call
            // records success and every later call returns at the first test.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes each non-empty string in ascending field order. Empty strings are skipped,
            // which is the proto3 rule that makes an unset field and an empty one identical on the
            // wire. writeString accepts either stored representation, so no conversion is forced.
            if (!GeneratedMessageV3.isStringEmpty(pushTitle_)) {
                GeneratedMessageV3.writeString(output, 1, pushTitle_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushResourceId_)) {
                GeneratedMessageV3.writeString(output, 2, pushResourceId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushContent_)) {
                GeneratedMessageV3.writeString(output, 3, pushContent_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushType_)) {
                GeneratedMessageV3.writeString(output, 4, pushType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(linkUrl_)) {
                GeneratedMessageV3.writeString(output, 5, linkUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushTargetType_)) {
                GeneratedMessageV3.writeString(output, 6, pushTargetType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(segmentationId_)) {
                GeneratedMessageV3.writeString(output, 7, segmentationId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(segmentationName_)) {
                GeneratedMessageV3.writeString(output, 8, segmentationName_);
            }
            // Unknown fields kept from parsing are written after the known ones, so fields this
            // schema does not declare survive a parse-and-write round trip.
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet. The message's fields are
            // assigned only while it is being built, so a size cached here stays valid for the
            // message's lifetime.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // These conditions must match writeTo exactly. A parent writing this message as a
            // sub-message uses this size as the length prefix. Example: pushTitle "Hi" costs 1 tag
            // byte + 1 length byte + 2 data bytes = 4 bytes.
            if (!GeneratedMessageV3.isStringEmpty(pushTitle_)) {
                size += GeneratedMessageV3.computeStringSize(1, pushTitle_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushResourceId_)) {
                size += GeneratedMessageV3.computeStringSize(2, pushResourceId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushContent_)) {
                size += GeneratedMessageV3.computeStringSize(3, pushContent_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushType_)) {
                size += GeneratedMessageV3.computeStringSize(4, pushType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(linkUrl_)) {
                size += GeneratedMessageV3.computeStringSize(5, linkUrl_);
            }
            if (!GeneratedMessageV3.isStringEmpty(pushTargetType_)) {
                size += GeneratedMessageV3.computeStringSize(6, pushTargetType_);
            }
            if (!GeneratedMessageV3.isStringEmpty(segmentationId_)) {
                size += GeneratedMessageV3.computeStringSize(7, segmentationId_);
            }
            if (!GeneratedMessageV3.isStringEmpty(segmentationName_)) {
                size += GeneratedMessageV3.computeStringSize(8, segmentationName_);
            }
            // Unknown fields are counted too, because writeTo emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // The identity shortcut avoids comparing eight strings when a message is compared with
            // itself.
            if (obj == this) {
                return true;
            }
            // For an object of another class, the superclass's descriptor-based comparison decides
            // instead of returning false outright.
            if (!(obj instanceof PushClickData)) {
                return super.equals(obj);
            }
            PushClickData other = (PushClickData) obj;

            // Compares decoded String values, so a field held as a ByteString in one message and
            // as a String in the other still matches. The getters may convert and cache on both
            // sides as a side effect.
            if (!getPushTitle()
                    .equals(other.getPushTitle())) return false;
            if (!getPushResourceId()
                    .equals(other.getPushResourceId())) return false;
            if (!getPushContent()
                    .equals(other.getPushContent())) return false;
            if (!getPushType()
                    .equals(other.getPushType())) return false;
            if (!getLinkUrl()
                    .equals(other.getLinkUrl())) return false;
            if (!getPushTargetType()
                    .equals(other.getPushTargetType())) return false;
            if (!getSegmentationId()
                    .equals(other.getSegmentationId())) return false;
            if (!getSegmentationName()
                    .equals(other.getSegmentationName())) return false;
            // Two messages with identical known fields but different unparsed extras are not
            // equal.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero marks "not yet computed". A hash that really comes out as 0 is recomputed on
            // each call, but the result is still the same.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Folds in the descriptor, then each field number followed by that field's value,
            // using different multipliers per step. Every string is hashed even when empty, which
            // matches equals comparing all eight fields unconditionally.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + PUSHTITLE_FIELD_NUMBER;
            hash = (53 * hash) + getPushTitle().hashCode();
            hash = (37 * hash) + PUSHRESOURCEID_FIELD_NUMBER;
            hash = (53 * hash) + getPushResourceId().hashCode();
            hash = (37 * hash) + PUSHCONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getPushContent().hashCode();
            hash = (37 * hash) + PUSHTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getPushType().hashCode();
            hash = (37 * hash) + LINKURL_FIELD_NUMBER;
            hash = (53 * hash) + getLinkUrl().hashCode();
            hash = (37 * hash) + PUSHTARGETTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getPushTargetType().hashCode();
            hash = (37 * hash) + SEGMENTATIONID_FIELD_NUMBER;
            hash = (53 * hash) + getSegmentationId().hashCode();
            hash = (37 * hash) + SEGMENTATIONNAME_FIELD_NUMBER;
            hash = (53 * hash) + getSegmentationName().hashCode();
            // Unknown fields take part in the hash, as they do in equals.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PushClickData parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The buffer, ByteString and byte-array overloads delegate to PARSER. Its parseFrom
            // runs the parse, then rejects uninitialized results (never the case here) and reports
            // malformed bytes as InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static PushClickData parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The registry is handed through to parseUnknownField. No extensions exist for this
            // message, so an empty registry is enough.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClickData parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PushClickData parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClickData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PushClickData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClickData parseFrom(InputStream input)
                throws IOException {
            // Stream overloads go through parseWithIOException, so a real read failure surfaces as
            // IOException instead of being wrapped as a protocol error.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PushClickData parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PushClickData parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can sit back to back in one stream. If the stream is already at its end, the library
            // returns null instead of throwing.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PushClickData parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PushClickData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            // For callers that already hold a CodedInputStream. Parsing stops at the end of input
            // or at any limit already pushed on the stream.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PushClickData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Instance form used by reflective code that holds only a message reference; it gives
            // the same fresh builder as the static newBuilder.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance takes its first branch, so this yields an empty
            // Builder without copying anything.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PushClickData prototype) {
            // Starts empty and merges the prototype. Only the prototype's non-empty strings and
            // its unknown fields carry over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Merging the default instance would change nothing, so that case skips mergeFrom; any
            // other message is copied into a new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when this message is edited as a sub-message of another builder, such as
            // PushClick.Builder's data field. Changes are reported to that parent so it knows its
            // cached result is stale.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code pb.PushClickData}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pb.PushClickData)
                PushClickDataOrBuilder {
            /**
             * Mutable staging area for PushClickData. Each setter stores the value and raises one
             * bit in bitField0_ (0x01 for field 1 through 0x80 for field 8). buildPartial copies
             * only flagged fields, so the others keep the message constructor's empty strings.
             * Reusing the builder after build does not change messages already built, because
             * their fields are assigned by reference from immutable values.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PushClickProto.internal_static_pb_PushClickData_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Uses the same accessor table as the message, so reflective setField and getField
                // calls on this Builder reach the typed setters and getters below.
                return PushClickProto.internal_static_pb_PushClickData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PushClickData.class, Builder.class);
            }

            /**
             * Reached only through newBuilder and toBuilder. A builder made this way has no parent
             * to notify.
             */
            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent builder so that onChanged here passes invalidation up to
                // it.
                super(parent);

            }

            @Override
            public Builder clear() {
                // super.clear drops the unknown fields, and then every bit and string is reset.
                // The next build therefore equals the default instance.
                super.clear();
                bitField0_ = 0;
                pushTitle_ = "";
                pushResourceId_ = "";
                pushContent_ = "";
                pushType_ = "";
                linkUrl_ = "";
                pushTargetType_ = "";
                segmentationId_ = "";
                segmentationName_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                // Reads the same static descriptor as the message class, which triggers the outer
                // static block on first use.
                return PushClickProto.internal_static_pb_PushClickData_descriptor;
            }

            @Override
            public PushClickData getDefaultInstanceForType() {
                // Returns the message's shared empty instance, which the clearX methods use as the
                // source of their default values.
                return PushClickData.getDefaultInstance();
            }

            @Override
            public PushClickData build() {
                // isInitialized on the result always returns true for this type, so this never
                // throws and behaves like buildPartial.
                PushClickData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PushClickData buildPartial() {
                // The constructor takes this builder's unknown fields. buildPartial0 is skipped
                // when no bit is set, so an untouched builder costs no field copies, and onBuilt
                // updates the parent's change tracking.
                PushClickData result = new PushClickData(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(PushClickData result) {
                // Copies each stored object as it is, String or ByteString, so no UTF-8 work
                // happens at build time. Example: after setPushType("x") and setLinkUrl("y") the
                // mask is 0x08 | 0x10 = 0x18, so only pushType_ and linkUrl_ are assigned and the
                // other six stay "".
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.pushTitle_ = pushTitle_;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.pushResourceId_ = pushResourceId_;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.pushContent_ = pushContent_;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    result.pushType_ = pushType_;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    result.linkUrl_ = linkUrl_;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    result.pushTargetType_ = pushTargetType_;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    result.segmentationId_ = segmentationId_;
                }
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    result.segmentationName_ = segmentationName_;
                }
            }

            @Override
            public Builder clone() {
                // Overridden only to narrow the return type to this Builder; the copying itself is
                // done by the superclass.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // The reflective setField, clearField, clearOneof and repeated-field overrides
                // below only narrow return types. They reach the typed setters through the
                // accessor table, and this message has no oneofs and no repeated fields to act on.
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
                // A PushClickData takes the typed path below. Any other Message goes through the
                // superclass's reflective merge, which matches fields by descriptor.
                if (other instanceof PushClickData) {
                    return mergeFrom((PushClickData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PushClickData other) {
                // Merging the shared empty instance could change nothing, so the identity check
                // skips all work.
                if (other == PushClickData.getDefaultInstance()) return this;
                // A non-empty field in other overwrites this builder's value and an empty one
                // leaves it alone, so a merge can set fields but never clear them. Example:
                // builder pushType "a"; other has pushType "" and linkUrl "u"; the result keeps
                // "a" and gains "u". The raw object is copied without decoding, although isEmpty
                // may convert and cache other's ByteString.
                if (!other.getPushTitle().isEmpty()) {
                    pushTitle_ = other.pushTitle_;
                    bitField0_ |= 0x00000001;
                    onChanged();
                }
                if (!other.getPushResourceId().isEmpty()) {
                    pushResourceId_ = other.pushResourceId_;
                    bitField0_ |= 0x00000002;
                    onChanged();
                }
                if (!other.getPushContent().isEmpty()) {
                    pushContent_ = other.pushContent_;
                    bitField0_ |= 0x00000004;
                    onChanged();
                }
                if (!other.getPushType().isEmpty()) {
                    pushType_ = other.pushType_;
                    bitField0_ |= 0x00000008;
                    onChanged();
                }
                if (!other.getLinkUrl().isEmpty()) {
                    linkUrl_ = other.linkUrl_;
                    bitField0_ |= 0x00000010;
                    onChanged();
                }
                if (!other.getPushTargetType().isEmpty()) {
                    pushTargetType_ = other.pushTargetType_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (!other.getSegmentationId().isEmpty()) {
                    segmentationId_ = other.segmentationId_;
                    bitField0_ |= 0x00000040;
                    onChanged();
                }
                if (!other.getSegmentationName().isEmpty()) {
                    segmentationName_ = other.segmentationName_;
                    bitField0_ |= 0x00000080;
                    onChanged();
                }
                // Unknown fields from other are merged with this builder's own, not substituted
                // for them.
                this.mergeUnknownFields(other.getUnknownFields());
                // Called even when no known field changed, because the unknown fields may have
                // changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so a builder is always ready for build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A registry is mandatory even though no extensions exist. Callers without one can
                // pass ExtensionRegistryLite.getEmptyRegistry().
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag packs the field number and wire type as (number << 3) | type.
                        // All eight fields are length-delimited (type 2), which gives 10, 18, and
                        // so on up to 66. A tag of 0 means the input or the current limit is
                        // exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 throws on invalid UTF-8, so after parsing
                                // the field holds a decoded String. If field 1 appears twice, the
                                // later value replaces the earlier one.
                                pushTitle_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                // Field 2 arrives under tag 18 and raises bit 0x02, so
                                // buildPartial0 copies it.
                                pushResourceId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            case 26: {
                                // Tag 26 is field 3. As with every string field, a later
                                // occurrence overwrites an earlier one.
                                pushContent_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                            case 34: {
                                // Tag 34 is field 4, and the bit 0x08 it raises is what makes
                                // buildPartial0 copy it.
                                pushType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                            case 42: {
                                // Tag 42 is field 5. The bit 0x10 is raised even when the string
                                // read is empty.
                                linkUrl_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                            case 50: {
                                // Tag 50 is field 6, which raises bit 0x20.
                                pushTargetType_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000020;
                                break;
                            } // case 50
                            case 58: {
                                // Tag 58 is field 7, which raises bit 0x40.
                                segmentationId_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000040;
                                break;
                            } // case 58
                            case 66: {
                                // Tag 66 is field 8, which raises the highest bit in use, 0x80.
                                segmentationName_ = input.readStringRequireUtf8();
                                bitField0_ |= 0x00000080;
                                break;
                            } // case 66
                            default: {
                                // An unrecognized tag, such as a field number this schema lacks,
                                // is kept as an unknown field. parseUnknownField returns false
                                // only for an end-group tag, and that tag ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // If the parse error came from an underlying IOException, unwrapIOException
                    // rethrows that exception; otherwise it rethrows the protocol error itself.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on both success and failure, so a parent builder hears about fields
                    // that were read before an error.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Bit i set means field i + 1 was assigned in this builder. Fields with cleared bits
             * are not copied, so the built message keeps its empty default for them.
             */
            private int bitField0_;

            /**
             * Builder-side storage for field 1, holding a String or a ByteString. Builders are
             * used by one thread at a time, so unlike the message field this one is not volatile.
             */
            private Object pushTitle_ = "";

            /**
             * <code>string pushTitle = 1;</code>
             *
             * @return The pushTitle.
             */
            public String getPushTitle() {
                // Same lazy decoding as the message getter, with the branches in the opposite
                // order. The decoded String replaces the ByteString in the builder field.
                Object ref = pushTitle_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pushTitle_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pushTitle = 1;</code>
             *
             * @return The bytes for pushTitle.
             */
            public ByteString
            getPushTitleBytes() {
                // Encodes and caches the UTF-8 bytes in the builder field. buildPartial0 then
                // hands the message whichever representation is stored.
                Object ref = pushTitle_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pushTitle_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pushTitle = 1;</code>
             *
             * @param value The pushTitle to set.
             * @return This builder for chaining.
             */
            public Builder setPushTitle(
                    String value) {
                // Null is rejected up front. The empty string is accepted and still raises bit
                // 0x01, but the built message then holds "" and writeTo omits it.
                if (value == null) {
                    throw new NullPointerException();
                }
                pushTitle_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * <code>string pushTitle = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushTitle() {
                // Restores the default empty string and lowers bit 0x01, so buildPartial0 skips
                // this field entirely.
                pushTitle_ = getDefaultInstance().getPushTitle();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            /**
             * <code>string pushTitle = 1;</code>
             *
             * @param value The bytes for pushTitle to set.
             * @return This builder for chaining.
             */
            public Builder setPushTitleBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not
                // valid UTF-8. The field therefore always holds decodable text, as parsing also
                // guarantees.
                checkByteStringIsUtf8(value);
                pushTitle_ = value;
                bitField0_ |= 0x00000001;
                onChanged();
                return this;
            }

            /**
             * Field 2 storage, whose presence bit is 0x02 (1 << 1).
             */
            private Object pushResourceId_ = "";

            /**
             * <code>string pushResourceId = 2;</code>
             *
             * @return The pushResourceId.
             */
            public String getPushResourceId() {
                // Lazily decodes and caches, like getPushTitle.
                Object ref = pushResourceId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pushResourceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pushResourceId = 2;</code>
             *
             * @return The bytes for pushResourceId.
             */
            public ByteString
            getPushResourceIdBytes() {
                // Caches the UTF-8 form in place of the String.
                Object ref = pushResourceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pushResourceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pushResourceId = 2;</code>
             *
             * @param value The pushResourceId to set.
             * @return This builder for chaining.
             */
            public Builder setPushResourceId(
                    String value) {
                // Null throws NullPointerException before anything changes, so a failed call
                // leaves the builder untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                pushResourceId_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * <code>string pushResourceId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushResourceId() {
                // Takes the empty default from the shared instance and lowers bit 0x02.
                pushResourceId_ = getDefaultInstance().getPushResourceId();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>string pushResourceId = 2;</code>
             *
             * @param value The bytes for pushResourceId to set.
             * @return This builder for chaining.
             */
            public Builder setPushResourceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Only valid UTF-8 is accepted, which matches the guarantee the parser gives for
                // tag 18.
                checkByteStringIsUtf8(value);
                pushResourceId_ = value;
                bitField0_ |= 0x00000002;
                onChanged();
                return this;
            }

            /**
             * Field 3 storage, whose presence bit is 0x04 (1 << 2).
             */
            private Object pushContent_ = "";

            /**
             * <code>string pushContent = 3;</code>
             *
             * @return The pushContent.
             */
            public String getPushContent() {
                // Lazily decodes a stored ByteString and keeps the String for later reads.
                Object ref = pushContent_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pushContent_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pushContent = 3;</code>
             *
             * @return The bytes for pushContent.
             */
            public ByteString
            getPushContentBytes() {
                // Returns cached bytes, or encodes once and stores them.
                Object ref = pushContent_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pushContent_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pushContent = 3;</code>
             *
             * @param value The pushContent to set.
             * @return This builder for chaining.
             */
            public Builder setPushContent(
                    String value) {
                // Stores the String as given and raises bit 0x04. The empty string is accepted
                // here.
                if (value == null) {
                    throw new NullPointerException();
                }
                pushContent_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * <code>string pushContent = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushContent() {
                // Resets to "" and lowers bit 0x04.
                pushContent_ = getDefaultInstance().getPushContent();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
                return this;
            }

            /**
             * <code>string pushContent = 3;</code>
             *
             * @param value The bytes for pushContent to set.
             * @return This builder for chaining.
             */
            public Builder setPushContentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Bytes that are not valid UTF-8 throw here, before the field or its bit changes.
                checkByteStringIsUtf8(value);
                pushContent_ = value;
                bitField0_ |= 0x00000004;
                onChanged();
                return this;
            }

            /**
             * Field 4 storage, whose presence bit is 0x08 (1 << 3).
             */
            private Object pushType_ = "";

            /**
             * <code>string pushType = 4;</code>
             *
             * @return The pushType.
             */
            public String getPushType() {
                // Lazily decodes a stored ByteString and caches the String in its place.
                Object ref = pushType_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pushType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pushType = 4;</code>
             *
             * @return The bytes for pushType.
             */
            public ByteString
            getPushTypeBytes() {
                // Encodes and caches the bytes.
                Object ref = pushType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pushType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pushType = 4;</code>
             *
             * @param value The pushType to set.
             * @return This builder for chaining.
             */
            public Builder setPushType(
                    String value) {
                // Rejects null, stores the value, and raises bit 0x08.
                if (value == null) {
                    throw new NullPointerException();
                }
                pushType_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * <code>string pushType = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushType() {
                // Resets to the default and lowers bit 0x08.
                pushType_ = getDefaultInstance().getPushType();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * <code>string pushType = 4;</code>
             *
             * @param value The bytes for pushType to set.
             * @return This builder for chaining.
             */
            public Builder setPushTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The UTF-8 check runs before assignment, so invalid bytes leave the previous
                // value in place.
                checkByteStringIsUtf8(value);
                pushType_ = value;
                bitField0_ |= 0x00000008;
                onChanged();
                return this;
            }

            /**
             * Field 5 storage, whose presence bit is 0x10 (1 << 4).
             */
            private Object linkUrl_ = "";

            /**
             * <code>string linkUrl = 5;</code>
             *
             * @return The linkUrl.
             */
            public String getLinkUrl() {
                // Decoding is cached, so repeated reads do not re-scan the bytes.
                Object ref = linkUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    linkUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string linkUrl = 5;</code>
             *
             * @return The bytes for linkUrl.
             */
            public ByteString
            getLinkUrlBytes() {
                // Encodes and caches the bytes.
                Object ref = linkUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    linkUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string linkUrl = 5;</code>
             *
             * @param value The linkUrl to set.
             * @return This builder for chaining.
             */
            public Builder setLinkUrl(
                    String value) {
                // Raises bit 0x10 after a null check. An empty string still raises the bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                linkUrl_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * <code>string linkUrl = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLinkUrl() {
                // Resets field 5 to "" and lowers bit 0x10.
                linkUrl_ = getDefaultInstance().getLinkUrl();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * <code>string linkUrl = 5;</code>
             *
             * @param value The bytes for linkUrl to set.
             * @return This builder for chaining.
             */
            public Builder setLinkUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Enforces the same UTF-8 rule that the parser applies to tag 42.
                checkByteStringIsUtf8(value);
                linkUrl_ = value;
                bitField0_ |= 0x00000010;
                onChanged();
                return this;
            }

            /**
             * Field 6 storage, whose presence bit is 0x20 (1 << 5).
             */
            private Object pushTargetType_ = "";

            /**
             * <code>string pushTargetType = 6;</code>
             *
             * @return The pushTargetType.
             */
            public String getPushTargetType() {
                // Lazily decodes and caches.
                Object ref = pushTargetType_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    pushTargetType_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string pushTargetType = 6;</code>
             *
             * @return The bytes for pushTargetType.
             */
            public ByteString
            getPushTargetTypeBytes() {
                // Stores and returns the cached bytes.
                Object ref = pushTargetType_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    pushTargetType_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>string pushTargetType = 6;</code>
             *
             * @param value The pushTargetType to set.
             * @return This builder for chaining.
             */
            public Builder setPushTargetType(
                    String value) {
                // Null check, assignment, then bit 0x20. onChanged notifies any parent builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                pushTargetType_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * <code>string pushTargetType = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushTargetType() {
                // Resets field 6 to "" and lowers bit 0x20.
                pushTargetType_ = getDefaultInstance().getPushTargetType();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * <code>string pushTargetType = 6;</code>
             *
             * @param value The bytes for pushTargetType to set.
             * @return This builder for chaining.
             */
            public Builder setPushTargetTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects non-UTF-8 input before the field or its bit changes.
                checkByteStringIsUtf8(value);
                pushTargetType_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * Field 7 storage, whose presence bit is 0x40 (1 << 6).
             */
            private Object segmentationId_ = "";

            /**
             * <pre>
             * 人群包id
             * </pre>
             *
             * <code>string segmentationId = 7;</code>
             *
             * @return The segmentationId.
             */
            public String getSegmentationId() {
                // Lazily decodes and caches.
                Object ref = segmentationId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    segmentationId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 人群包id
             * </pre>
             *
             * <code>string segmentationId = 7;</code>
             *
             * @return The bytes for segmentationId.
             */
            public ByteString
            getSegmentationIdBytes() {
                // Caches the UTF-8 form.
                Object ref = segmentationId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    segmentationId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 人群包id
             * </pre>
             *
             * <code>string segmentationId = 7;</code>
             *
             * @param value The segmentationId to set.
             * @return This builder for chaining.
             */
            public Builder setSegmentationId(
                    String value) {
                // Stores the value and raises bit 0x40 after rejecting null.
                if (value == null) {
                    throw new NullPointerException();
                }
                segmentationId_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 人群包id
             * </pre>
             *
             * <code>string segmentationId = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSegmentationId() {
                // Resets field 7 to "" and lowers bit 0x40.
                segmentationId_ = getDefaultInstance().getSegmentationId();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 人群包id
             * </pre>
             *
             * <code>string segmentationId = 7;</code>
             *
             * @param value The bytes for segmentationId to set.
             * @return This builder for chaining.
             */
            public Builder setSegmentationIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The UTF-8 check mirrors the parser's handling of tag 58.
                checkByteStringIsUtf8(value);
                segmentationId_ = value;
                bitField0_ |= 0x00000040;
                onChanged();
                return this;
            }

            /**
             * Field 8 storage, whose presence bit is 0x80 (1 << 7), the last bit buildPartial0
             * tests.
             */
            private Object segmentationName_ = "";

            /**
             * <pre>
             * 人群包名称
             * </pre>
             *
             * <code>string segmentationName = 8;</code>
             *
             * @return The segmentationName.
             */
            public String getSegmentationName() {
                // Lazily decodes and caches.
                Object ref = segmentationName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    segmentationName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 人群包名称
             * </pre>
             *
             * <code>string segmentationName = 8;</code>
             *
             * @return The bytes for segmentationName.
             */
            public ByteString
            getSegmentationNameBytes() {
                // Caches the UTF-8 form.
                Object ref = segmentationName_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    segmentationName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 人群包名称
             * </pre>
             *
             * <code>string segmentationName = 8;</code>
             *
             * @param value The segmentationName to set.
             * @return This builder for chaining.
             */
            public Builder setSegmentationName(
                    String value) {
                // Stores the value and raises bit 0x80 after rejecting null.
                if (value == null) {
                    throw new NullPointerException();
                }
                segmentationName_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 人群包名称
             * </pre>
             *
             * <code>string segmentationName = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearSegmentationName() {
                // Resets field 8 to "" and lowers bit 0x80.
                segmentationName_ = getDefaultInstance().getSegmentationName();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            /**
             * <pre>
             * 人群包名称
             * </pre>
             *
             * <code>string segmentationName = 8;</code>
             *
             * @param value The bytes for segmentationName to set.
             * @return This builder for chaining.
             */
            public Builder setSegmentationNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 throws IllegalArgumentException before assignment.
                checkByteStringIsUtf8(value);
                segmentationName_ = value;
                bitField0_ |= 0x00000080;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces the builder's unknown fields wholesale, whereas mergeUnknownFields
                // below combines them. Both overrides only fix the return type.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:pb.PushClickData)
        }

        // @@protoc_insertion_point(class_scope:pb.PushClickData)
        private static final PushClickData DEFAULT_INSTANCE;

        static {
            // Created once when the class initializes. Its empty strings make it the canonical
            // empty message that newBuilder, toBuilder and mergeFrom compare against by identity.
            DEFAULT_INSTANCE = new PushClickData();
        }

        public static PushClickData getDefaultInstance() {
            // Every call returns this same instance, so callers can rely on identity comparison
            // with it.
            return DEFAULT_INSTANCE;
        }

        private static final Parser<PushClickData>
                PARSER = new AbstractParser<PushClickData>() {
            @Override
            public PushClickData parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Parses into a fresh builder and returns buildPartial, so no initialization check
                // happens here. The public parseFrom methods add that check after this returns. On
                // any failure, the fields read so far are attached to the exception, so a caller
                // can recover a partial message.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A protocol error keeps its type and gains the partially built message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // A missing-required-field error is turned into the checked protocol exception
                    // so this method throws only one exception type.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped the same way, so the Parser still reports
                    // every failure as InvalidProtocolBufferException with partial data.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<PushClickData> parser() {
            // Exposes the shared, stateless parser; each parse creates its own Builder.
            return PARSER;
        }

        @Override
        public Parser<PushClickData> getParserForType() {
            return PARSER;
        }


    }

    /**
     * Read view shared by PushClick and its Builder. has* reports whether a sub-message is
     * present, which proto3 tracks for message fields though not for strings. get* never returns
     * null and substitutes the default instance instead. On a Builder, *OrBuilder may return a
     * live nested builder rather than a finished message.
     */
    public interface PushClickOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>.pb.Common common = 1;</code>
         *
         * @return Whether the common field is set.
         */
        boolean hasCommon();

        /**
         * <code>.pb.Common common = 1;</code>
         *
         * @return The common.
         */
        Common getCommon();

        /**
         * <code>.pb.Common common = 1;</code>
         */
        CommonOrBuilder getCommonOrBuilder();

        /**
         * <code>.pb.PushClickData data = 2;</code>
         *
         * @return Whether the data field is set.
         */
        boolean hasData();

        /**
         * <code>.pb.PushClickData data = 2;</code>
         *
         * @return The data.
         */
        PushClickData getData();

        /**
         * <code>.pb.PushClickData data = 2;</code>
         */
        PushClickDataOrBuilder getDataOrBuilder();
    }

    /**
     * <pre>
     * 点击
     * </pre>
     * <p>
     * Protobuf type {@code pb.PushClick}
     */
    public static final class PushClick extends GeneratedMessageV3 implements PushClickOrBuilder {
        /**
         * Message pairing a Common header (field 1) with a PushClickData payload (field 2). A null
         * field means absent. hasCommon and hasData, equals, hashCode and serialization all depend
         * on that absence, not on whether the contents are empty.
         */
        private static final long serialVersionUID = 0L;

        // @@protoc_insertion_point(message_implements:pb.PushClick)
        private PushClick(GeneratedMessageV3.Builder<?> builder) {
            // Takes the builder's unknown fields. buildPartial0 then fills in whichever
            // sub-messages were set.
            super(builder);
        }

        /**
         * Leaves both sub-messages null, meaning absent; this is the state of DEFAULT_INSTANCE.
         */
        private PushClick() {
        }

        @Override
        protected Object newInstance(
                UnusedPrivateParameter unused) {
            // Blank instance for the runtime, with both fields absent.
            return new PushClick();
        }

        @Override
        public PushClick getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return PushClickProto.internal_static_pb_PushClick_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PushClickProto.internal_static_pb_PushClick_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PushClick.class, Builder.class);
        }

        /**
         * Field number 1, a length-delimited sub-message with wire tag 10.
         */
        public static final int COMMON_FIELD_NUMBER = 1;
        /**
         * Null when absent. A present Common with no content is a different state: it is still
         * written and still counts in equals.
         */
        private Common common_;

        /**
         * <code>.pb.Common common = 1;</code>
         *
         * @return Whether the common field is set.
         */
        @Override
        public boolean hasCommon() {
            // Presence is the null test itself; the message keeps no separate bit.
            return common_ != null;
        }

        /**
         * <code>.pb.Common common = 1;</code>
         *
         * @return The common.
         */
        @Override
        public Common getCommon() {
            // Substitutes the shared empty Common when absent, so callers can chain getters
            // without null checks. hasCommon is the only way to tell absent from empty.
            return common_ == null ? Common.getDefaultInstance() : common_;
        }

        /**
         * <code>.pb.Common common = 1;</code>
         */
        @Override
        public CommonOrBuilder getCommonOrBuilder() {
            // On the message this is always a finished Common, never a builder.
            return common_ == null ? Common.getDefaultInstance() : common_;
        }

        /**
         * Field number 2, with wire tag 18.
         */
        public static final int DATA_FIELD_NUMBER = 2;
        /**
         * Null when absent, under the same rules as common_.
         */
        private PushClickData data_;

        /**
         * <code>.pb.PushClickData data = 2;</code>
         *
         * @return Whether the data field is set.
         */
        @Override
        public boolean hasData() {
            // Presence test for field 2.
            return data_ != null;
        }

        /**
         * <code>.pb.PushClickData data = 2;</code>
         *
         * @return The data.
         */
        @Override
        public PushClickData getData() {
            // Returns PushClickData's shared empty instance when absent, whose string getters all
            // return "".
            return data_ == null ? PushClickData.getDefaultInstance() : data_;
        }

        /**
         * <code>.pb.PushClickData data = 2;</code>
         */
        @Override
        public PushClickDataOrBuilder getDataOrBuilder() {
            // Always a finished PushClickData on the message side.
            return data_ == null ? PushClickData.getDefaultInstance() : data_;
        }

        /**
         * Three-state cache as in PushClickData, with -1 meaning not computed. Only 1 is ever
         * stored.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Neither sub-message type is checked for required fields here, so the result is
            // always true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Sub-messages are written only when present, each with a length prefix. Unlike the
            // string fields, a present but empty sub-message is still emitted, as a zero-length
            // field.
            if (common_ != null) {
                output.writeMessage(1, getCommon());
            }
            if (data_ != null) {
                output.writeMessage(2, getData());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (common_ != null) {
                // Uses each sub-message's own getSerializedSize for the length prefix. Example: a
                // present Common that serializes to 0 bytes costs 1 tag byte + 1 length byte = 2
                // bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, getCommon());
            }
            if (data_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getData());
            }
            // Adds the unknown fields that writeTo appends, then caches the total in memoizedSize.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PushClick)) {
                return super.equals(obj);
            }
            PushClick other = (PushClick) obj;

            // Presence must match first and contents second, so an absent field and a present
            // empty one compare unequal.
            if (hasCommon() != other.hasCommon()) return false;
            if (hasCommon()) {
                if (!getCommon()
                        .equals(other.getCommon())) return false;
            }
            // Same presence-then-contents rule for data, delegating to PushClickData.equals.
            if (hasData() != other.hasData()) return false;
            if (hasData()) {
                if (!getData()
                        .equals(other.getData())) return false;
            }
            // Unknown fields must also match.
            if (!getUnknownFields().equals(other.getUnknownFields())) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Zero again means not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Only present fields are hashed, which matches equals treating absence as
            // significant.
            if (hasCommon()) {
                hash = (37 * hash) + COMMON_FIELD_NUMBER;
                hash = (53 * hash) + getCommon().hashCode();
            }
            if (hasData()) {
                hash = (37 * hash) + DATA_FIELD_NUMBER;
                hash = (53 * hash) + getData().hashCode();
            }
            // Unknown fields are folded in last, as in PushClickData.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PushClick parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Byte-oriented overloads delegate to PARSER, which parses the nested Common and
            // PushClickData through their builders.
            return PARSER.parseFrom(data);
        }

        public static PushClick parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The registry reaches unknown-field handling at every nesting level.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClick parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PushClick parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClick parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PushClick parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushClick parseFrom(InputStream input)
                throws IOException {
            // Stream input keeps real I/O errors as IOException instead of wrapping them.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PushClick parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PushClick parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a length-prefixed PushClick. If the stream is already at its end, null comes
            // back instead of an exception.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PushClick parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PushClick parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            // Parses from an existing CodedInputStream, stopping at the end of input or at a limit
            // already in place.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static PushClick parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            // Same as the static newBuilder, for callers holding only an instance.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Gives a fresh empty Builder, because toBuilder on the default instance skips
            // merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PushClick prototype) {
            // Copies the prototype's present sub-messages, merging them into initially absent
            // fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Empty instance gives a new builder, and anything else is merged into one. Present
            // sub-messages are stored as they are, without copying, because the builder starts
            // with both fields absent.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // Used when a PushClick is nested in another message's builder; changes here are then
            // reported to that parent.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * <pre>
         * 点击
         * </pre>
         * <p>
         * Protobuf type {@code pb.PushClick}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:pb.PushClick)
                PushClickOrBuilder {
            /**
             * Holds each sub-message in one of two forms: a plain message (common_ or data_), or,
             * once a nested builder is requested, a SingleFieldBuilderV3 that owns the value and
             * reports edits to this builder. Creating the nested builder nulls the plain field, so
             * only one form is in use at a time. Bit 0x1 marks common as set and bit 0x2 marks
             * data.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return PushClickProto.internal_static_pb_PushClick_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Reflective access to common and data goes through this table, built from the
                // names listed in the outer static block.
                return PushClickProto.internal_static_pb_PushClick_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PushClick.class, Builder.class);
            }

            /**
             * Top-level builder with no parent to notify.
             */
            private Builder() {

            }

            private Builder(
                    BuilderParent parent) {
                // Child builder, for example for a PushClick nested in some enclosing message.
                super(parent);

            }

            @Override
            public Builder clear() {
                // Clears the unknown fields in the superclass, then both bits and both storage
                // forms. Disposing a nested builder detaches it from this parent, so later edits
                // through a stale reference no longer mark this builder as changed.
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

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                // Same descriptor as the message, taken from the outer static block.
                return PushClickProto.internal_static_pb_PushClick_descriptor;
            }

            @Override
            public PushClick getDefaultInstanceForType() {
                // Returns the all-absent PushClick.
                return PushClick.getDefaultInstance();
            }

            @Override
            public PushClick build() {
                // isInitialized on the result is always true, so build never throws here.
                PushClick result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PushClick buildPartial() {
                // Copies sub-messages only when at least one bit is set; otherwise both stay null,
                // meaning absent.
                PushClick result = new PushClick(this);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(PushClick result) {
                // If a nested builder exists it is built here, so edits made through
                // getCommonBuilder or getDataBuilder are captured at build time. Otherwise the
                // stored message is used as it is. An unset bit leaves the message field null.
                int from_bitField0_ = bitField0_;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    result.common_ = commonBuilder_ == null
                            ? common_ : commonBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.data_ = dataBuilder_ == null
                            ? data_ : dataBuilder_.build();
                }
            }

            @Override
            public Builder clone() {
                // Only narrows the return type to this Builder.
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // The reflective overrides below only narrow return types. PushClick has no oneofs
                // and no repeated fields, so the oneof and repeated variants have nothing of their
                // own to act on.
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
                // A PushClick takes the typed merge. Other message types use the superclass's
                // descriptor-based merge.
                if (other instanceof PushClick) {
                    return mergeFrom((PushClick) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PushClick other) {
                // Present sub-messages are merged field by field rather than replaced. Example:
                // merging a PushClick whose data sets only linkUrl keeps all other data fields
                // already in this builder. The shared empty instance is skipped because it has
                // nothing present.
                if (other == PushClick.getDefaultInstance()) return this;
                if (other.hasCommon()) {
                    mergeCommon(other.getCommon());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                // Unknown fields are combined with this builder's own; then onChanged notifies any
                // parent.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Always ready to build.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The registry is required; ExtensionRegistryLite.getEmptyRegistry() serves when
                // no extensions exist.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        // Field 1 arrives as tag (1 << 3) | 2 = 10 and field 2 as 18. Tag 0 means
                        // the input or the current limit is exhausted.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // Parses into the nested builder, so a second occurrence of field
                                // 1 merges into the first instead of replacing it, as protobuf
                                // requires for message fields. Asking for the field builder also
                                // switches common to its nested-builder form.
                                input.readMessage(
                                        getCommonFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                            case 18: {
                                // Same in-place merge for data. A PushClickData split across two
                                // occurrences of tag 18 combines into one value.
                                input.readMessage(
                                        getDataFieldBuilder().getBuilder(),
                                        extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                            default: {
                                // Unrecognized tags are kept as unknown fields. A false return
                                // signals an end-group tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                        } // switch (tag)
                    } // while (!done)
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Rethrows an underlying IOException directly, or otherwise the protocol
                    // error.
                    throw e.unwrapIOException();
                } finally {
                    // Runs on both success and failure, so the parent sees any partial progress.
                    onChanged();
                } // finally
                return this;
            }

            /**
             * Bit 0x1 is set when common is set and bit 0x2 when data is set. hasCommon and
             * hasData read these bits because the plain fields can be null while a nested builder
             * holds the value.
             */
            private int bitField0_;

            /**
             * Plain storage for common. It is null when unset or once commonBuilder_ has taken
             * ownership of the value.
             */
            private Common common_;
            private SingleFieldBuilderV3<
                    Common, Common.Builder, CommonOrBuilder> commonBuilder_;

            /**
             * <code>.pb.Common common = 1;</code>
             *
             * @return Whether the common field is set.
             */
            public boolean hasCommon() {
                // Presence comes from the bit, not a null test, because common_ is null whenever
                // the nested builder holds the value.
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * <code>.pb.Common common = 1;</code>
             *
             * @return The common.
             */
            public Common getCommon() {
                // Reads from whichever form is active. With no nested builder, an absent field
                // yields the default instance.
                if (commonBuilder_ == null) {
                    return common_ == null ? Common.getDefaultInstance() : common_;
                } else {
                    return commonBuilder_.getMessage();
                }
            }

            /**
             * <code>.pb.Common common = 1;</code>
             */
            public Builder setCommon(Common value) {
                // On the plain path a null value throws. With a nested builder, the value replaces
                // that builder's contents instead. Either way, bit 0x1 is raised.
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
             * <code>.pb.Common common = 1;</code>
             */
            public Builder setCommon(
                    Common.Builder builderForValue) {
                // builderForValue is built immediately, so later edits to that builder do not
                // reach this field.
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
             * <code>.pb.Common common = 1;</code>
             */
            public Builder mergeCommon(Common value) {
                if (commonBuilder_ == null) {
                    // Merges only into an existing, non-default Common; otherwise value is stored
                    // directly and nothing is copied. Example: with common unset, mergeCommon(c)
                    // just keeps c. With common already holding data, a nested builder is opened
                    // and c's fields are merged in by Common's own mergeFrom.
                    if (((bitField0_ & 0x00000001) != 0) &&
                            common_ != null &&
                            common_ != Common.getDefaultInstance()) {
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
             * <code>.pb.Common common = 1;</code>
             */
            public Builder clearCommon() {
                // Lowers the bit, drops the plain value, and disposes any nested builder so that
                // its later edits no longer affect this builder.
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
             * <code>.pb.Common common = 1;</code>
             */
            public Common.Builder getCommonBuilder() {
                // Raises the bit before returning, so build produces a present Common even if the
                // caller never edits the returned builder.
                bitField0_ |= 0x00000001;
                onChanged();
                return getCommonFieldBuilder().getBuilder();
            }

            /**
             * <code>.pb.Common common = 1;</code>
             */
            public CommonOrBuilder getCommonOrBuilder() {
                // Returns a live view when a nested builder exists; its contents can change if
                // that builder is edited.
                if (commonBuilder_ != null) {
                    return commonBuilder_.getMessageOrBuilder();
                } else {
                    return common_ == null ?
                            Common.getDefaultInstance() : common_;
                }
            }

            /**
             * <code>.pb.Common common = 1;</code>
             */
            private SingleFieldBuilderV3<
                    Common, Common.Builder, CommonOrBuilder>
            getCommonFieldBuilder() {
                // Creates the nested builder once, seeded with the current value (or the default
                // when unset), then nulls common_ so the nested builder is the only holder.
                // getParentForChildren and isClean connect its change reports to this builder.
                if (commonBuilder_ == null) {
                    commonBuilder_ = new SingleFieldBuilderV3<
                            Common, Common.Builder, CommonOrBuilder>(
                            getCommon(),
                            getParentForChildren(),
                            isClean());
                    common_ = null;
                }
                return commonBuilder_;
            }

            /**
             * Plain storage for data. It is null when unset or once dataBuilder_ owns the value.
             */
            private PushClickData data_;
            private SingleFieldBuilderV3<
                    PushClickData, PushClickData.Builder, PushClickDataOrBuilder> dataBuilder_;

            /**
             * <code>.pb.PushClickData data = 2;</code>
             *
             * @return Whether the data field is set.
             */
            public boolean hasData() {
                // Reads bit 0x2 rather than testing data_, for the same reason as hasCommon.
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * <code>.pb.PushClickData data = 2;</code>
             *
             * @return The data.
             */
            public PushClickData getData() {
                // Reads from whichever storage form is active, defaulting to PushClickData's empty
                // instance.
                if (dataBuilder_ == null) {
                    return data_ == null ? PushClickData.getDefaultInstance() : data_;
                } else {
                    return dataBuilder_.getMessage();
                }
            }

            /**
             * <code>.pb.PushClickData data = 2;</code>
             */
            public Builder setData(PushClickData value) {
                // Plain path rejects null; otherwise the nested builder receives the value. Bit
                // 0x2 is raised either way.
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
             * <code>.pb.PushClickData data = 2;</code>
             */
            public Builder setData(
                    PushClickData.Builder builderForValue) {
                // Snapshots the given builder with build(), so later edits to it are not seen
                // here.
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
             * <code>.pb.PushClickData data = 2;</code>
             */
            public Builder mergeData(PushClickData value) {
                if (dataBuilder_ == null) {
                    // Merges into existing non-default data; otherwise stores value as it is.
                    // Example: stored data has pushType "a"; merging value with linkUrl "u" gives
                    // both, since PushClickData's merge copies only non-empty strings.
                    if (((bitField0_ & 0x00000002) != 0) &&
                            data_ != null &&
                            data_ != PushClickData.getDefaultInstance()) {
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
             * <code>.pb.PushClickData data = 2;</code>
             */
            public Builder clearData() {
                // Clears presence and both storage forms, detaching any nested builder from this
                // parent.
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
             * <code>.pb.PushClickData data = 2;</code>
             */
            public PushClickData.Builder getDataBuilder() {
                // Marks data present even if the returned builder is never touched, so build then
                // emits an empty but present PushClickData.
                bitField0_ |= 0x00000002;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            /**
             * <code>.pb.PushClickData data = 2;</code>
             */
            public PushClickDataOrBuilder getDataOrBuilder() {
                // Live view when a nested builder exists, otherwise the stored or default message.
                if (dataBuilder_ != null) {
                    return dataBuilder_.getMessageOrBuilder();
                } else {
                    return data_ == null ?
                            PushClickData.getDefaultInstance() : data_;
                }
            }

            /**
             * <code>.pb.PushClickData data = 2;</code>
             */
            private SingleFieldBuilderV3<
                    PushClickData, PushClickData.Builder, PushClickDataOrBuilder>
            getDataFieldBuilder() {
                // Creates the nested builder once, seeded from getData, and hands the value over
                // by nulling data_. Edits through it are reported back here and collected by
                // buildPartial0.
                if (dataBuilder_ == null) {
                    dataBuilder_ = new SingleFieldBuilderV3<
                            PushClickData, PushClickData.Builder, PushClickDataOrBuilder>(
                            getData(),
                            getParentForChildren(),
                            isClean());
                    data_ = null;
                }
                return dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // Replaces the unknown fields wholesale, while mergeUnknownFields below combines
                // them. Both only fix the return type.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:pb.PushClick)
        }

        // @@protoc_insertion_point(class_scope:pb.PushClick)
        private static final PushClick DEFAULT_INSTANCE;

        static {
            // Created once at class initialization. Its null sub-messages make it the canonical
            // empty PushClick that newBuilder, toBuilder and mergeFrom compare against by
            // identity.
            DEFAULT_INSTANCE = new PushClick();
        }

        public static PushClick getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<PushClick>
                PARSER = new AbstractParser<PushClick>() {
            @Override
            public PushClick parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Same parse flow as PushClickData's parser: merge into a fresh builder and return
                // buildPartial. On failure, the partial message rides along on the exception.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // A protocol error keeps its type and gains the partial message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (com.google.protobuf.UninitializedMessageException e) {
                    // A missing-required-field error becomes the checked protocol exception.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O failure is wrapped so that callers see a single exception type
                    // carrying partial data.
                    throw new com.google.protobuf.InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<PushClick> parser() {
            // Shared parser; each call creates its own Builder.
            return PARSER;
        }

        @Override
        public Parser<PushClick> getParserForType() {
            return PARSER;
        }


    }

    /**
     * The four descriptor and accessor-table fields are filled once by the static block below. The
     * nested classes read them through getDescriptor and internalGetFieldAccessorTable, which is
     * what triggers this class's initialization.
     */
    private static final Descriptors.Descriptor
            internal_static_pb_PushClickData_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_pb_PushClickData_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_pb_PushClick_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_pb_PushClick_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor assigned in the static block below.
        return descriptor;
    }

    /**
     * Assigned once in the static block below, before any message or accessor-table field is
     * derived from it.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema that the runtime parses into descriptors. Its message order, field
        // numbers and names have to agree with the accessor code and name lists in this file.
        String[] descriptorData = {
                "\n\017PushClick.proto\022\002pb\032\014Common.proto\"\274\001" +
                        "\n\rPushClickData\022\021\n\tpushTitle\030\001 \001(\t\022\026\n" +
                        "\016pushResourceId\030\002 \001(\t\022\023\n\013pushContent\030\003" +
                        " \001(\t\022\020\n\010pushType\030\004 \001(\t\022\017\n\007linkUrl\030\005 \001(\t" +
                        "\022\026\n\016pushTargetType\030\006 \001(\t\022\026\n\016segmentatio" +
                        "nId\030\007 \001(\t\022\030\n\020segmentationName\030\010 \001(\t\"H\n\tP" +
                        "ushClick\022\032\n\006common\030\001 \001(\0132\n.pb.Common\022\037\n" +
                        "\004data\030\002 \001(\0132\021.pb.PushClickDataB-\n\026com.go" +
                        "vose.sxlogkit.pbB\016PushClickProtoZ\003/pbb\006" +
                        "proto3"
        };
        // Builds the file descriptor against CommonProto's descriptor, which supplies the
        // pb.Common type used by PushClick's field 1. Calling CommonProto.getDescriptor here makes
        // its own static setup run first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                CommonProto.getDescriptor(),
                        });
        // Message types are read by position in the schema: index 0 is PushClickData and index 1
        // is PushClick. Reordering the schema would swap them.
        internal_static_pb_PushClickData_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names must follow field-number order. The table derives method names such as
        // getPushTitle and setPushTitle from them for reflective access.
        internal_static_pb_PushClickData_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pb_PushClickData_descriptor,
                new String[]{"PushTitle", "PushResourceId", "PushContent", "PushType", "LinkUrl", "PushTargetType", "SegmentationId", "SegmentationName",});
        internal_static_pb_PushClick_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Two entries, for fields 1 and 2. From them the table finds hasCommon, getCommon,
        // setCommon and the matching data methods.
        internal_static_pb_PushClick_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_pb_PushClick_descriptor,
                new String[]{"Common", "Data",});
        CommonProto.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
