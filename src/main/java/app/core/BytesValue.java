/*
 * A DNS record whose rdata is one raw byte array. It is read from wire input, written back
 * unchanged, and shown as text by the base class's byte-array formatter.
 */
package app.core;

public final class BytesValue extends DnsRecord {
   private static final long serialVersionUID = 4267576252335579764L;
   public byte[] bytes;

   /**
    * Returns a fresh instance whose bytes stay null until rdataFromWire fills them.
    */
   @Override
   public final DnsRecord getObject() {
      return new BytesValue();
   }

   @Override
   public final void rdataFromWire(WireInput input) throws WireFormatException {
      this.bytes = input.readByteArray();
   }

   @Override
   public final String rdataToString() {
      return byteArrayToString(this.bytes, true);
   }

   @Override
   public final void rrToWire(WireOutput output, NameCompression compression, boolean canonical) {
      output.writeByteArray(this.bytes);
   }
}
