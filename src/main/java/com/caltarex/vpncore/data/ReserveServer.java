/*
 * Serializable reserve server. Address and port are required; the UDP forwarding flag defaults to
 * true and uses the serial name "udpForwarding". The nested serializer records which elements it
 * decoded in a bitmask and passes that mask to a dedicated constructor, which rejects input
 * lacking address or port and fills in the flag's default. Writing goes through write$Self. Port
 * is the only mutable field, through setPort.
 */
package com.caltarex.vpncore.data;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import unnamed.BooleanSerializer;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.DefaultConstructorMarker;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.LazyUtils;
import unnamed.ResultUtils;
import unnamed.SerializationConstructorMarker;
import unnamed.StringSerializer;

@Serializable
@Keep
public final class ReserveServer {
    public static final Companion Companion = new Companion();
    private final String address;
    private final boolean enableUdpForwarding;
    private int port;

    public static final class Companion {
        public final KSerializer<ReserveServer> serializer() {
            return ReserveServerSerializer.INSTANCE;
        }
    }


    public ReserveServer(String address, int port, boolean enableUdpForwarding) {
        Intrinsics.f(address, "address");
        this.address = address;
        this.port = port;
        this.enableUdpForwarding = enableUdpForwarding;
    }

    /**
     * Default-argument constructor. When bit 4 of defaultsMask is set, the passed flag is ignored
     * and true is used, so a mask of 4 with false still gives true. Other bits have no effect.
     */
    public ReserveServer(String address, int port, boolean enableUdpForwarding, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(address, port, (defaultsMask & 4) != 0 ? true : enableUdpForwarding);
    }

    /**
     * Bits in seen mark decoded elements: 1 for address, 2 for port, 4 for udpForwarding. Both low
     * bits are required. A seen of 3 passes and leaves the flag at true, while a seen of 5 gives 5
     * & 3 = 1 and fails. On failure LazyUtils.W receives the mask, 3 and the descriptor, and no
     * field is set.
     */
    public ReserveServer(int seen, String address, int port, boolean enableUdpForwarding, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            LazyUtils.W(seen, 3, ReserveServerSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
        this.port = port;
        if ((seen & 4) == 0) {
            this.enableUdpForwarding = true;
        } else {
            this.enableUdpForwarding = enableUdpForwarding;
        }
    }

    public static void getEnableUdpForwarding$annotations() {
    }

    public static final void write$Self(ReserveServer self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.k0(serialDesc, 0, self.address);
        output.L(1, self.port, serialDesc);
        // The flag is skipped only when output.g0(serialDesc) is false and the value is its
        // default, true. A value of false is always written, so a round trip cannot turn it into
        // true.
        if (!output.g0(serialDesc) && self.enableUdpForwarding) {
            return;
        }
        output.i0(serialDesc, 2, self.enableUdpForwarding);
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean getEnableUdpForwarding() {
        return this.enableUdpForwarding;
    }

    public final int getPort() {
        return this.port;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public static final class ReserveServerSerializer implements GeneratedSerializer<ReserveServer> {

        public static final ReserveServerSerializer INSTANCE = new ReserveServerSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private ReserveServerSerializer() {
        }

        static {
            final ReserveServerSerializer reserveServerSerializer = INSTANCE;
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.caltarex.vpncore.data.ReserveServer", reserveServerSerializer, 3);
            // This element order fixes indices 0, 1 and 2, which write$Self, deserialize and
            // childSerializers rely on. Only udpForwarding is passed true, as it is the one
            // element with a default.
            serialDescriptor.k("address", false);
            serialDescriptor.k("port", false);
            serialDescriptor.k("udpForwarding", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public ReserveServer deserialize(Decoder decoder) {
            Intrinsics.f(decoder, "decoder");
            final SerialDescriptor serialDescriptor = getDescriptor();
            final CompositeDecoder composite = decoder.b_4(serialDescriptor);
            composite.v();
            String address = null;
            int seen = 0;
            int port = 0;
            boolean enableUdpForwarding = false;
            int reading = 1;
            // Loops until the decoder returns -1; an index outside 0 to 2 throws
            // UnknownFieldException. A repeated element overwrites the earlier value and sets its
            // bit again, so the last one wins.
            while (reading != 0) {
                final int index = composite.t(serialDescriptor);
                int bit = 0;
                if (index == -1) {
                    reading = 0;
                }
                else if (index == 0) {
                    address = composite.l(serialDescriptor, 0);
                    bit = 1;
                }
                else if (index == 1) {
                    port = composite.U(serialDescriptor, 1);
                    bit = 2;
                }
                else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    enableUdpForwarding = composite.i(serialDescriptor, 2);
                    bit = 4;
                }
                seen |= bit;
            }
            composite.c(serialDescriptor);
            // address may still be null and port 0 when they were absent; the constructor's mask
            // check fails before any field is assigned.
            return new ReserveServer(seen, address, port, enableUdpForwarding, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ReserveServer value) {
            Intrinsics.f(encoder, "encoder");
            Intrinsics.f(value, "value");
            final SerialDescriptor serialDescriptor = getDescriptor();
            final CompositeEncoder output = encoder.b(serialDescriptor);
            ReserveServer.write$Self(value, output, serialDescriptor);
            output.c(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return ResultUtils.e;
        }
    }
}
