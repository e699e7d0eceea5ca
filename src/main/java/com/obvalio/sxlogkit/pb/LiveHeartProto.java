package com.obvalio.sxlogkit.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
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

public final class LiveHeartProto {
	private LiveHeartProto() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public interface LiveHeartDataOrBuilder extends MessageOrBuilder {
		String getLiveId();

		ByteString getLiveIdBytes();
	}

	public static final class LiveHeartData extends GeneratedMessageV3 implements LiveHeartDataOrBuilder {
		public static Parser<LiveHeartData> parser() {
			return PARSER;
		}

		private static final LiveHeartData DEFAULT_INSTANCE = new LiveHeartData();
		public static final int LIVEID_FIELD_NUMBER = 1;
		private static final Parser<LiveHeartData> PARSER = new AbstractParser<LiveHeartData>() {
			public LiveHeartData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
				Builder newBuilder = LiveHeartData.newBuilder();
				try {
					newBuilder.mergeFrom(input, extensionRegistry);
					return newBuilder.buildPartial();
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(newBuilder.buildPartial());
				} catch (UninitializedMessageException e2) {
					throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
				} catch (IOException e3) {
					throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
				}
			}
		};
		private static final long serialVersionUID = 0;
		private volatile Object liveId_;
		private byte memoizedIsInitialized;

		private LiveHeartData() {
			this.memoizedIsInitialized = -1;
			this.liveId_ = "";
		}

		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
			return new LiveHeartData();
		}

		private LiveHeartData(Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.liveId_ = "";
		}

		public static final Descriptor getDescriptor() {
			return LiveHeartProto.internal_static_pb_LiveHeartData_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return LiveHeartProto.internal_static_pb_LiveHeartData_fieldAccessorTable
				.ensureFieldAccessorsInitialized(LiveHeartData.class, Builder.class);
		}

		public String getLiveId() {
			Object obj = this.liveId_;
			if (obj instanceof String) {
				return (String)obj;
			}
			String stringUtf8 = ((ByteString)obj).toStringUtf8();
			this.liveId_ = stringUtf8;
			return stringUtf8;
		}

		public ByteString getLiveIdBytes() {
			Object obj = this.liveId_;
			if (!(obj instanceof String)) {
				return (ByteString)obj;
			}
			ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)obj);
			this.liveId_ = copyFromUtf8;
			return copyFromUtf8;
		}

		public final boolean isInitialized() {
			byte memoized = this.memoizedIsInitialized;
			if (memoized == 1) {
				return true;
			}
			if (memoized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
			if (!GeneratedMessageV3.isStringEmpty(this.liveId_)) {
				GeneratedMessageV3.writeString(codedOutputStream, 1, this.liveId_);
			}
			getUnknownFields().writeTo(codedOutputStream);
		}

		public int getSerializedSize() {
			int memoized = this.memoizedSize;
			if (memoized != -1) {
				return memoized;
			}
			int size = 0;
			if (!GeneratedMessageV3.isStringEmpty(this.liveId_)) {
				size = GeneratedMessageV3.computeStringSize(1, this.liveId_) + 0;
			}
			int serializedSize = size + getUnknownFields().getSerializedSize();
			this.memoizedSize = serializedSize;
			return serializedSize;
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof LiveHeartData)) {
				return super.equals(obj);
			}
			LiveHeartData liveHeartData = (LiveHeartData)obj;
			if (!getLiveId().equals(liveHeartData.getLiveId())) {
				return false;
			}
			if (!getUnknownFields().equals(liveHeartData.getUnknownFields())) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			int memoized = this.memoizedHashCode;
			if (memoized != 0) {
				return memoized;
			}
			int hashCode =
				((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getLiveId().hashCode()) * 29) +
					getUnknownFields().hashCode();
			this.memoizedHashCode = hashCode;
			return hashCode;
		}

		public static LiveHeartData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer);
		}

		public static LiveHeartData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
		}

		public static LiveHeartData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString);
		}

		public static LiveHeartData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static LiveHeartData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes);
		}

		public static LiveHeartData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes, extensionRegistryLite);
		}

		public static LiveHeartData parseFrom(InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
		}

		public static LiveHeartData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
		}

		public static LiveHeartData parseDelimitedFrom(InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
		}

		public static LiveHeartData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
		}

		public static LiveHeartData parseFrom(CodedInputStream codedInputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
		}

		public static LiveHeartData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(LiveHeartData liveHeartData) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(liveHeartData);
		}

		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		public static LiveHeartData getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public Parser<LiveHeartData> getParserForType() {
			return PARSER;
		}

		public LiveHeartData getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder
			extends GeneratedMessageV3.Builder<Builder> implements LiveHeartDataOrBuilder {
			private int bitField0_;
			private Object liveId_;

			public static final Descriptor getDescriptor() {
				return LiveHeartProto.internal_static_pb_LiveHeartData_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return LiveHeartProto.internal_static_pb_LiveHeartData_fieldAccessorTable
					.ensureFieldAccessorsInitialized(LiveHeartData.class, Builder.class);
			}

			private Builder() {
				this.liveId_ = "";
			}

			private Builder(GeneratedMessageV3.BuilderParent builderParent) {
				super(builderParent);
				this.liveId_ = "";
			}

			public Builder clear() {
				super.clear();
				this.bitField0_ = 0;
				this.liveId_ = "";
				return this;
			}

			public Descriptor getDescriptorForType() {
				return LiveHeartProto.internal_static_pb_LiveHeartData_descriptor;
			}

			public LiveHeartData getDefaultInstanceForType() {
				return LiveHeartData.getDefaultInstance();
			}

			public LiveHeartData build() {
				LiveHeartData buildPartial = buildPartial();
				if (buildPartial.isInitialized()) {
					return buildPartial;
				}
				throw newUninitializedMessageException(buildPartial);
			}

			public LiveHeartData buildPartial() {
				LiveHeartData liveHeartData = new LiveHeartData(this);
				if (this.bitField0_ != 0) {
					buildPartial0(liveHeartData);
				}
				onBuilt();
				return liveHeartData;
			}

			private void buildPartial0(LiveHeartData liveHeartData) {
				if ((this.bitField0_ & 1) != 0) {
					liveHeartData.liveId_ = this.liveId_;
				}
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder setField(FieldDescriptor fieldDescriptor, Object obj) {
				return super.setField(fieldDescriptor, obj);
			}

			public Builder clearField(FieldDescriptor fieldDescriptor) {
				return super.clearField(fieldDescriptor);
			}

			public Builder clearOneof(OneofDescriptor oneofDescriptor) {
				return super.clearOneof(oneofDescriptor);
			}

			public Builder setRepeatedField(FieldDescriptor fieldDescriptor, int index, Object obj) {
				return super.setRepeatedField(fieldDescriptor, index, obj);
			}

			public Builder addRepeatedField(FieldDescriptor fieldDescriptor, Object obj) {
				return super.addRepeatedField(fieldDescriptor, obj);
			}

			public Builder mergeFrom(Message message) {
				if (message instanceof LiveHeartData) {
					return mergeFrom((LiveHeartData)message);
				}
				super.mergeFrom(message);
				return this;
			}

			public Builder mergeFrom(LiveHeartData liveHeartData) {
				if (liveHeartData == LiveHeartData.getDefaultInstance()) {
					return this;
				}
				if (!liveHeartData.getLiveId().isEmpty()) {
					this.liveId_ = liveHeartData.liveId_;
					this.bitField0_ |= 1;
					onChanged();
				}
				mergeUnknownFields(liveHeartData.getUnknownFields());
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
				throws IOException {
				if (extensionRegistryLite == null) {
					throw null;
				}
				boolean done = false;
				while (!done) {
					try {
						try {
							int readTag = codedInputStream.readTag();
							if (readTag != 0) {
								if (readTag == 10) {
									this.liveId_ = codedInputStream.readStringRequireUtf8();
									this.bitField0_ |= 1;
									continue;
								}
								if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
									continue;
								}
							}
							done = true;
						} catch (InvalidProtocolBufferException e) {
							throw e.unwrapIOException();
						}
					} catch (Throwable th) {
						onChanged();
						throw th;
					}
				}
				onChanged();
				return this;
			}

			public String getLiveId() {
				Object obj = this.liveId_;
				if (obj instanceof String) {
					return (String)obj;
				}
				String stringUtf8 = ((ByteString)obj).toStringUtf8();
				this.liveId_ = stringUtf8;
				return stringUtf8;
			}

			public ByteString getLiveIdBytes() {
				Object obj = this.liveId_;
				if (!(obj instanceof String)) {
					return (ByteString)obj;
				}
				ByteString copyFromUtf8 = ByteString.copyFromUtf8((String)obj);
				this.liveId_ = copyFromUtf8;
				return copyFromUtf8;
			}

			public Builder setLiveId(String str) {
				if (str != null) {
					this.liveId_ = str;
					this.bitField0_ |= 1;
					onChanged();
					return this;
				}
				throw null;
			}

			public Builder clearLiveId() {
				this.liveId_ = LiveHeartData.getDefaultInstance().getLiveId();
				this.bitField0_ &= -2;
				onChanged();
				return this;
			}

			public Builder setLiveIdBytes(ByteString byteString) {
				if (byteString != null) {
					LiveHeartData.checkByteStringIsUtf8(byteString);
					this.liveId_ = byteString;
					this.bitField0_ |= 1;
					onChanged();
					return this;
				}
				throw null;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
				return super.setUnknownFields(unknownFieldSet);
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
				return super.mergeUnknownFields(unknownFieldSet);
			}
		}
	}

	public interface LiveHeartOrBuilder extends MessageOrBuilder {
		Common getCommon();

		CommonOrBuilder getCommonOrBuilder();

		LiveHeartData getData();

		LiveHeartDataOrBuilder getDataOrBuilder();

		boolean hasCommon();

		boolean hasData();
	}

	public static final class LiveHeart extends GeneratedMessageV3 implements LiveHeartOrBuilder {
		public static Parser<LiveHeart> parser() {
			return PARSER;
		}

		private static final LiveHeart DEFAULT_INSTANCE = new LiveHeart();
		public static final int COMMON_FIELD_NUMBER = 1;
		public static final int DATA_FIELD_NUMBER = 2;
		private static final Parser<LiveHeart> PARSER = new AbstractParser<LiveHeart>() {
			public LiveHeart parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
				Builder newBuilder = LiveHeart.newBuilder();
				try {
					newBuilder.mergeFrom(input, extensionRegistry);
					return newBuilder.buildPartial();
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(newBuilder.buildPartial());
				} catch (UninitializedMessageException e2) {
					throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
				} catch (IOException e3) {
					throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
				}
			}
		};
		private static final long serialVersionUID = 0;
		private Common common_;
		private LiveHeartData data_;
		private byte memoizedIsInitialized;

		private LiveHeart() {
			this.memoizedIsInitialized = -1;
		}

		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
			return new LiveHeart();
		}

		private LiveHeart(Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		public static final Descriptor getDescriptor() {
			return LiveHeartProto.internal_static_pb_LiveHeart_descriptor;
		}

		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return LiveHeartProto.internal_static_pb_LiveHeart_fieldAccessorTable
				.ensureFieldAccessorsInitialized(LiveHeart.class, Builder.class);
		}

		public boolean hasCommon() {
			return this.common_ != null;
		}

		public Common getCommon() {
			Common common = this.common_;
			return common == null ? Common.getDefaultInstance() : common;
		}

		public CommonOrBuilder getCommonOrBuilder() {
			Common common = this.common_;
			return common == null ? Common.getDefaultInstance() : common;
		}

		public boolean hasData() {
			return this.data_ != null;
		}

		public LiveHeartData getData() {
			LiveHeartData liveHeartData = this.data_;
			return liveHeartData == null ? LiveHeartData.getDefaultInstance() : liveHeartData;
		}

		public LiveHeartDataOrBuilder getDataOrBuilder() {
			LiveHeartData liveHeartData = this.data_;
			return liveHeartData == null ? LiveHeartData.getDefaultInstance() : liveHeartData;
		}

		public final boolean isInitialized() {
			byte memoized = this.memoizedIsInitialized;
			if (memoized == 1) {
				return true;
			}
			if (memoized == 0) {
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
			if (this.common_ != null) {
				codedOutputStream.writeMessage(1, getCommon());
			}
			if (this.data_ != null) {
				codedOutputStream.writeMessage(2, getData());
			}
			getUnknownFields().writeTo(codedOutputStream);
		}

		public int getSerializedSize() {
			int memoized = this.memoizedSize;
			if (memoized != -1) {
				return memoized;
			}
			int size = 0;
			if (this.common_ != null) {
				size = 0 + CodedOutputStream.computeMessageSize(1, getCommon());
			}
			if (this.data_ != null) {
				size += CodedOutputStream.computeMessageSize(2, getData());
			}
			int serializedSize = size + getUnknownFields().getSerializedSize();
			this.memoizedSize = serializedSize;
			return serializedSize;
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof LiveHeart)) {
				return super.equals(obj);
			}
			LiveHeart liveHeart = (LiveHeart)obj;
			if (hasCommon() != liveHeart.hasCommon()) {
				return false;
			}
			if (hasCommon() && !getCommon().equals(liveHeart.getCommon())) {
				return false;
			}
			if (hasData() != liveHeart.hasData()) {
				return false;
			}
			if (hasData() && !getData().equals(liveHeart.getData())) {
				return false;
			}
			if (!getUnknownFields().equals(liveHeart.getUnknownFields())) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			int memoized = this.memoizedHashCode;
			if (memoized != 0) {
				return memoized;
			}
			int hashCode = 779 + getDescriptor().hashCode();
			if (hasCommon()) {
				hashCode = (((hashCode * 37) + 1) * 53) + getCommon().hashCode();
			}
			if (hasData()) {
				hashCode = (((hashCode * 37) + 2) * 53) + getData().hashCode();
			}
			int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
			this.memoizedHashCode = hashCode2;
			return hashCode2;
		}

		public static LiveHeart parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer);
		}

		public static LiveHeart parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
		}

		public static LiveHeart parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString);
		}

		public static LiveHeart parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static LiveHeart parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes);
		}

		public static LiveHeart parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite)
			throws InvalidProtocolBufferException {
			return PARSER.parseFrom(bytes, extensionRegistryLite);
		}

		public static LiveHeart parseFrom(InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
		}

		public static LiveHeart parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
		}

		public static LiveHeart parseDelimitedFrom(InputStream inputStream) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
		}

		public static LiveHeart parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
		}

		public static LiveHeart parseFrom(CodedInputStream codedInputStream) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
		}

		public static LiveHeart parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
			throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(LiveHeart liveHeart) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(liveHeart);
		}

		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		public static LiveHeart getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public Parser<LiveHeart> getParserForType() {
			return PARSER;
		}

		public LiveHeart getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		public static final class Builder
			extends GeneratedMessageV3.Builder<Builder> implements LiveHeartOrBuilder {
			private int bitField0_;
			private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder_;
			private Common common_;
			private SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder_;
			private LiveHeartData data_;

			public static final Descriptor getDescriptor() {
				return LiveHeartProto.internal_static_pb_LiveHeart_descriptor;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return LiveHeartProto.internal_static_pb_LiveHeart_fieldAccessorTable
					.ensureFieldAccessorsInitialized(LiveHeart.class, Builder.class);
			}

			private Builder() {
			}

			private Builder(GeneratedMessageV3.BuilderParent builderParent) {
				super(builderParent);
			}

			public Builder clear() {
				super.clear();
				this.bitField0_ = 0;
				this.common_ = null;
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder != null) {
					commonBuilder.dispose();
					this.commonBuilder_ = null;
				}
				this.data_ = null;
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder = this.dataBuilder_;
				if (dataBuilder != null) {
					dataBuilder.dispose();
					this.dataBuilder_ = null;
				}
				return this;
			}

			public Descriptor getDescriptorForType() {
				return LiveHeartProto.internal_static_pb_LiveHeart_descriptor;
			}

			public LiveHeart getDefaultInstanceForType() {
				return LiveHeart.getDefaultInstance();
			}

			public LiveHeart build() {
				LiveHeart buildPartial = buildPartial();
				if (buildPartial.isInitialized()) {
					return buildPartial;
				}
				throw newUninitializedMessageException(buildPartial);
			}

			public LiveHeart buildPartial() {
				LiveHeart liveHeart = new LiveHeart(this);
				if (this.bitField0_ != 0) {
					buildPartial0(liveHeart);
				}
				onBuilt();
				return liveHeart;
			}

			private void buildPartial0(LiveHeart liveHeart) {
				int bits = this.bitField0_;
				if ((bits & 1) != 0) {
					SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
					liveHeart.common_ = commonBuilder == null ? this.common_ : commonBuilder.build();
				}
				if ((bits & 2) != 0) {
					SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder = this.dataBuilder_;
					liveHeart.data_ = dataBuilder == null ? this.data_ : dataBuilder.build();
				}
			}

			public Builder clone() {
				return super.clone();
			}

			public Builder setField(FieldDescriptor fieldDescriptor, Object obj) {
				return super.setField(fieldDescriptor, obj);
			}

			public Builder clearField(FieldDescriptor fieldDescriptor) {
				return super.clearField(fieldDescriptor);
			}

			public Builder clearOneof(OneofDescriptor oneofDescriptor) {
				return super.clearOneof(oneofDescriptor);
			}

			public Builder setRepeatedField(FieldDescriptor fieldDescriptor, int index, Object obj) {
				return super.setRepeatedField(fieldDescriptor, index, obj);
			}

			public Builder addRepeatedField(FieldDescriptor fieldDescriptor, Object obj) {
				return super.addRepeatedField(fieldDescriptor, obj);
			}

			public Builder mergeFrom(Message message) {
				if (message instanceof LiveHeart) {
					return mergeFrom((LiveHeart)message);
				}
				super.mergeFrom(message);
				return this;
			}

			public Builder mergeFrom(LiveHeart liveHeart) {
				if (liveHeart == LiveHeart.getDefaultInstance()) {
					return this;
				}
				if (liveHeart.hasCommon()) {
					mergeCommon(liveHeart.getCommon());
				}
				if (liveHeart.hasData()) {
					mergeData(liveHeart.getData());
				}
				mergeUnknownFields(liveHeart.getUnknownFields());
				onChanged();
				return this;
			}

			public final boolean isInitialized() {
				return true;
			}

			public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
				throws IOException {
				if (extensionRegistryLite == null) {
					throw null;
				}
				boolean done = false;
				while (!done) {
					try {
						try {
							int readTag = codedInputStream.readTag();
							if (readTag != 0) {
								if (readTag == 10) {
									codedInputStream
										.readMessage(getCommonFieldBuilder().getBuilder(), extensionRegistryLite);
									this.bitField0_ |= 1;
									continue;
								}
								if (readTag == 18) {
									codedInputStream
										.readMessage(getDataFieldBuilder().getBuilder(), extensionRegistryLite);
									this.bitField0_ |= 2;
									continue;
								}
								if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
									continue;
								}
							}
							done = true;
						} catch (InvalidProtocolBufferException e) {
							throw e.unwrapIOException();
						}
					} catch (Throwable th) {
						onChanged();
						throw th;
					}
				}
				onChanged();
				return this;
			}

			public boolean hasCommon() {
				return (this.bitField0_ & 1) != 0;
			}

			public Common getCommon() {
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder == null) {
					Common common = this.common_;
					return common == null ? Common.getDefaultInstance() : common;
				}
				return commonBuilder.getMessage();
			}

			public Builder setCommon(Common common) {
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder == null) {
					if (common != null) {
						this.common_ = common;
					} else {
						throw null;
					}
				} else {
					commonBuilder.setMessage(common);
				}
				this.bitField0_ |= 1;
				onChanged();
				return this;
			}

			public Builder setCommon(Common.Builder builder) {
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder == null) {
					this.common_ = builder.build();
				} else {
					commonBuilder.setMessage(builder.build());
				}
				this.bitField0_ |= 1;
				onChanged();
				return this;
			}

			public Builder mergeCommon(Common common) {
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder == null) {
					if ((this.bitField0_ & 1) == 0 ||
						this.common_ == null ||
						this.common_ == Common.getDefaultInstance()) {
						this.common_ = common;
					} else {
						getCommonBuilder().mergeFrom(common);
					}
				} else {
					commonBuilder.mergeFrom(common);
				}
				this.bitField0_ |= 1;
				onChanged();
				return this;
			}

			public Builder clearCommon() {
				this.bitField0_ &= -2;
				this.common_ = null;
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder != null) {
					commonBuilder.dispose();
					this.commonBuilder_ = null;
				}
				onChanged();
				return this;
			}

			public Common.Builder getCommonBuilder() {
				this.bitField0_ |= 1;
				onChanged();
				return getCommonFieldBuilder().getBuilder();
			}

			public CommonOrBuilder getCommonOrBuilder() {
				SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> commonBuilder = this.commonBuilder_;
				if (commonBuilder != null) {
					return commonBuilder.getMessageOrBuilder();
				}
				Common common = this.common_;
				return common == null ? Common.getDefaultInstance() : common;
			}

			private SingleFieldBuilderV3<Common, Common.Builder, CommonOrBuilder> getCommonFieldBuilder() {
				if (this.commonBuilder_ == null) {
					this.commonBuilder_ =
						new SingleFieldBuilderV3<>(getCommon(), getParentForChildren(), isClean());
					this.common_ = null;
				}
				return this.commonBuilder_;
			}

			public boolean hasData() {
				return (this.bitField0_ & 2) != 0;
			}

			public LiveHeartData getData() {
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder == null) {
					LiveHeartData liveHeartData = this.data_;
					return liveHeartData == null ? LiveHeartData.getDefaultInstance() : liveHeartData;
				}
				return dataBuilder.getMessage();
			}

			public Builder setData(LiveHeartData liveHeartData) {
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder == null) {
					if (liveHeartData != null) {
						this.data_ = liveHeartData;
					} else {
						throw null;
					}
				} else {
					dataBuilder.setMessage(liveHeartData);
				}
				this.bitField0_ |= 2;
				onChanged();
				return this;
			}

			public Builder setData(LiveHeartData.Builder builder) {
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder == null) {
					this.data_ = builder.build();
				} else {
					dataBuilder.setMessage(builder.build());
				}
				this.bitField0_ |= 2;
				onChanged();
				return this;
			}

			public Builder mergeData(LiveHeartData liveHeartData) {
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder == null) {
					if ((this.bitField0_ & 2) == 0 ||
						this.data_ == null ||
						this.data_ == LiveHeartData.getDefaultInstance()) {
						this.data_ = liveHeartData;
					} else {
						getDataBuilder().mergeFrom(liveHeartData);
					}
				} else {
					dataBuilder.mergeFrom(liveHeartData);
				}
				this.bitField0_ |= 2;
				onChanged();
				return this;
			}

			public Builder clearData() {
				this.bitField0_ &= -3;
				this.data_ = null;
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder != null) {
					dataBuilder.dispose();
					this.dataBuilder_ = null;
				}
				onChanged();
				return this;
			}

			public LiveHeartData.Builder getDataBuilder() {
				this.bitField0_ |= 2;
				onChanged();
				return getDataFieldBuilder().getBuilder();
			}

			public LiveHeartDataOrBuilder getDataOrBuilder() {
				SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> dataBuilder =
					this.dataBuilder_;
				if (dataBuilder != null) {
					return dataBuilder.getMessageOrBuilder();
				}
				LiveHeartData liveHeartData = this.data_;
				return liveHeartData == null ? LiveHeartData.getDefaultInstance() : liveHeartData;
			}

			private SingleFieldBuilderV3<LiveHeartData, LiveHeartData.Builder, LiveHeartDataOrBuilder> getDataFieldBuilder() {
				if (this.dataBuilder_ == null) {
					this.dataBuilder_ =
						new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
					this.data_ = null;
				}
				return this.dataBuilder_;
			}

			public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
				return super.setUnknownFields(unknownFieldSet);
			}

			public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
				return super.mergeUnknownFields(unknownFieldSet);
			}
		}
	}

	public static FileDescriptor getDescriptor() {
		return descriptor;
	}

	// Serialized form of LiveHeart.proto, which depends on Common.proto
	private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
		"\n" + "\u000fLiveHeart.proto" + "\u0012\u0002pb" + "\u001a\f" + "Common.proto" + "\"" + "\u001f\n" + "\r" + "LiveHeartData" + "\u0012" + "\u000e\n" + "\u0006" + "liveId" + "\u0018" + "\u0001" + " \u0001" + "(\t" + "\"" + "H\n" + "\t" + "LiveHeart" + "\u0012" + "\u001a\n" +
			"\u0006" + "common" + "\u0018" + "\u0001" + " \u0001" + "(\u000b" + "2" + "\n" + ".pb.Common" + "\u0012" + "\u001f\n" + "\u0004" + "data" + "\u0018" + "\u0002" + " \u0001" + "(\u000b" +
			"2" + "\u0011" + ".pb." + "LiveHeartData" + "B" + ".\n" + "\u0017" +
			"com.obvalio.sxlogkit.pbB" + "\u000e" + "LiveHeartProto" + "Z" + "\u0003" + "/pb" + "b" + "\u0006" + "proto3"
	}, new FileDescriptor[]{CommonProto.getDescriptor()});
	private static final Descriptor internal_static_pb_LiveHeartData_descriptor = getDescriptor().getMessageTypes().get(0);
	private static final FieldAccessorTable internal_static_pb_LiveHeartData_fieldAccessorTable =
		new FieldAccessorTable(internal_static_pb_LiveHeartData_descriptor, new String[]{"LiveId"});
	private static final Descriptor internal_static_pb_LiveHeart_descriptor = getDescriptor().getMessageTypes().get(1);
	private static final FieldAccessorTable internal_static_pb_LiveHeart_fieldAccessorTable =
		new FieldAccessorTable(internal_static_pb_LiveHeart_descriptor, new String[]{"Common", "Data"});

	static {
		CommonProto.getDescriptor();
	}
}
