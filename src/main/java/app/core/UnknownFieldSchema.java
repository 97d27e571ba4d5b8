/*
 * Message schema for the unknown-field part of generated protocol-buffer style messages. Merging
 * goes to a shared helper, equality and hashing compare only the unknownFields objects, and the
 * serialized size is computed from the stored tags and byte values and then cached. New instances
 * come from the owner message, either directly or through a partially built builder.
 */
package app.core;

import android.support.v4.media.MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0;

import java.util.Objects;

public final class UnknownFieldSchema implements MessageSchema {
    public final FieldSchema fieldSchema;
    public final MessageInfoFactory messageInfoFactory;
    public final MessageType unknownFieldsOwner;

    public UnknownFieldSchema(FieldSchema fieldSchema, MessageInfoFactory messageInfoFactory, MessageType unknownFieldsOwner) {
        this.fieldSchema = fieldSchema;
        // Only the message info factory is null-checked here, and the other two arguments are
        // stored as given.
        Objects.requireNonNull(messageInfoFactory);
        this.messageInfoFactory = messageInfoFactory;
        this.unknownFieldsOwner = unknownFieldsOwner;
    }

    @Override // app.core.MessageSchema
    public final void mergeFrom(Object targetMessage, Object sourceMessage) {
        // Delegates fully to SchemaHelper with the stored field schema, passing target and source
        // in that order.
        SchemaHelper.mergeFields(this.fieldSchema, targetMessage, sourceMessage);
    }

    @Override // app.core.MessageSchema
    public final void makeImmutable(Object message) {
        this.fieldSchema.getClass();
        FieldSchema.makeImmutable(message);
        this.messageInfoFactory.getClass();
        // Throws ClassCastException for any non-null message.
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
        throw null;
    }

    @Override // app.core.MessageSchema
    public final void parseFrom(Object message, byte[] data, int position, int limit, ExtensionRegistry extensionRegistry) {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        // The identity check replaces the shared EMPTY instance with a new one from create, so
        // later writes go to an object owned by this message.
        if (generatedMessage.unknownFields == UnknownFields.EMPTY) {
            generatedMessage.unknownFields = UnknownFields.create();
        }
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
        throw null;
    }

    @Override // app.core.MessageSchema
    public final boolean isInitialized(Object message) {
        this.messageInfoFactory.getClass();
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
        throw null;
    }

    @Override // app.core.MessageSchema
    public final boolean isEqual(Object first, Object second) {
        this.fieldSchema.getClass();
        // Both arguments are cast to GeneratedMessage, so any other type fails with
        // ClassCastException, and only their unknownFields are compared.
        UnknownFields unknownFields = ((GeneratedMessage) first).unknownFields;
        this.fieldSchema.getClass();
        return unknownFields.equals(((GeneratedMessage) second).unknownFields);
    }

    @Override // app.core.MessageSchema
    public final int getSerializedSize(Object message) {
        this.fieldSchema.getClass();
        UnknownFields unknownFields = ((GeneratedMessage) message).unknownFields;
        // A cachedSize of -1 means the size has not been computed yet. Once it is stored, later
        // calls return it without recounting, so the cache must be reset whenever the fields
        // change.
        int iComputeMessageSize = unknownFields.cachedSize;
        if (iComputeMessageSize == -1) {
            iComputeMessageSize = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                // Shifting right by 3 drops the wire-type bits and leaves the field number. For
                // example, tag 26 gives field 3.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteString value = (ByteString) unknownFields.values[i];
                // Each entry is sized as two tags for field 1, plus the field number as a uint32
                // under field 2, plus the value as bytes under field 3.
                int tagsSize = CodedSizes.tagSize(1) * 2;
                int typeIdSize = CodedSizes.uint32Size(2, fieldNumber) + tagsSize;
                iComputeMessageSize += CodedSizes.bytesSize(3, value) + typeIdSize;
            }
            unknownFields.cachedSize = iComputeMessageSize;
        }
        return iComputeMessageSize;
    }

    @Override // app.core.MessageSchema
    public final Object newInstance() {
        MessageType messageType = this.unknownFieldsOwner;
        // An owner that is a GeneratedMessage creates the instance directly. Any other owner goes
        // through newBuilder and buildPartial, which skips the required-field check.
        return messageType instanceof GeneratedMessage ? ((GeneratedMessage) messageType).createInstance() : messageType.newBuilder().buildPartial();
    }

    @Override // app.core.MessageSchema
    public final void writeTo(Object message, HistoryBuffer writer) {
        this.messageInfoFactory.getClass();
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
        throw null;
    }

    @Override // app.core.MessageSchema
    public final void readFrom(Object message, CodedReader reader, ExtensionRegistryLite extensionRegistry) {
        this.fieldSchema.getClass();
        FieldSchema.prepareMutable(message);
        this.messageInfoFactory.getClass();
        MediaBrowserCompat$MediaBrowserImplApi21$$ExternalSyntheticThrowCCEIfNotNull0.m(message);
        throw null;
    }

    @Override // app.core.MessageSchema
    public final int hashCodeOf(Object message) {
        this.fieldSchema.getClass();
        // Hashing uses only unknownFields, which keeps it consistent with isEqual.
        return ((GeneratedMessage) message).unknownFields.hashCode();
    }
}
