/*
 * Serves two separate jobs, chosen by the constructor: picking the next usable TLS connection spec
 * for a socket, and reading a JSON tree from a lexer. The constructor decides what source holds,
 * and each method casts it back, so calling a method of the other mode fails with a
 * ClassCastException. readElement looks at the next token and hands off to readPrimitive,
 * readArray or readJsonObject, which call back into readElement for nested values. Once object
 * nesting reaches 200, reading moves to a DeepRecursiveFunction driven by readJsonObjectDeep. Each
 * selectConnectionSpec call resumes the scan after the spec the previous call returned.
 */
package app.core

import java.net.UnknownServiceException
import java.util.Arrays
import javax.net.ssl.SSLSocket
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Shared state: when selecting TLS specs, source is the spec list and connectionSpecIndex the next mode;
// when reading JSON, source is the lexer and connectionSpecIndex the object nesting depth.
class ConnectionSpecSelector {

    /**
     * Only selectConnectionSpec changes it in spec mode, and only forward; in JSON mode
     * readElement raises it before reading an object and lowers it afterwards.
     */
    var connectionSpecIndex = 0
    val source: Any
    /**
     * In JSON mode it makes keys and quoted strings go through consumeStringLenient;
     * selectConnectionSpec overwrites it with whether any spec after the chosen one is also
     * compatible.
     */
    var isLenient = false
    /**
     * In JSON mode it lets a trailing comma before a closing token pass instead of raising an
     * error; in spec mode it makes selectConnectionSpec append the socket's TLS_FALLBACK_SCSV
     * suite when the socket supports it.
     */
    var isFallback = false

    /**
     * Spec mode: the list order is the order in which specs are tried, starting from index 0.
     */
    constructor(connectionSpecs: List<ConnectionSpec>) {
        source = connectionSpecs
    }

    /**
     * JSON mode: the two flags are read from the config once here, and the methods consult these
     * copies.
     */
    constructor(config: JsonParserConfig, lexer: JsonLexer) {
        source = lexer
        isLenient = config.isLenient
        isFallback = config.isFallback
    }

    // Reads an object on the deep recursion stack; every value is read through callRecursive.
    suspend fun DeepRecursiveScope<Unit, JsonElement>.readJsonObjectDeep(): JsonElement {
        // Same grammar as readJsonObject, but each value comes from callRecursive, which continues
        // the deep recursive function instead of calling readElement.
        val token = source as JsonLexer
        // The code of the object-opening token is kept so that an object whose loop never runs can
        // be told apart from one that ended on a comma.
        var consumeNextToken = token.consumeNextToken(6)
        // A comma right after the opening token is rejected before any key is read, e.g. {,"a":1}.
        if (token.peekToken() == 4) {
            token.fail("Unexpected leading comma")
        }
        // LinkedHashMap keeps keys in document order; a repeated key keeps its first position but
        // takes the later value.
        val jsonElementLinkedHashMap = LinkedHashMap<String, JsonElement>()
        while (token.hasNext()) {
            val string: String = if (isLenient) token.consumeStringLenient() else token.consumeString()
            token.consumeNextToken(5)
            jsonElementLinkedHashMap[string] = callRecursive(Unit)
            consumeNextToken = token.nextToken()
            // After a value only a comma (4) continues the loop; token 7 ends the object, and
            // anything else fails.
            if (consumeNextToken != 4) {
                if (consumeNextToken == 7) {
                    break
                }
                token.fail("Expected end of the object or comma")
            }
        }
        // Token 6 is still recorded only if the loop body never ran, as for an empty object, so
        // the closing token 7 is consumed here; after a break on 7 neither branch applies.
        if (consumeNextToken == 6) {
            token.consumeNextToken(7)
        } else if (consumeNextToken == 4) {
            // A loop that stopped right after a comma means a trailing comma: an error unless
            // isFallback, and then the closing token is consumed as usual.
            if (!isFallback) {
                CoreHelpers.throwTrailingCommaInObject(token)
            }
            token.consumeNextToken(7)
        }
        return JsonObject(jsonElementLinkedHashMap)
    }

    /**
     * Ordinary recursive object reader used below the depth limit; values come from readElement,
     * which may call back here for nested objects.
     */
    private fun readJsonObject(): JsonObject {
        val token = this.source as JsonLexer
        var consumeNextToken = token.consumeNextToken(6)
        if (token.peekToken() == 4) {
            token.fail("Unexpected leading comma")
        }
        val jsonElementLinkedHashMap = LinkedHashMap<String, JsonElement>()
        while (token.hasNext()) {
            // Keys use the lenient reader when isLenient is set and the strict string reader
            // otherwise; the token 5 consumed next must sit between key and value.
            val string: String = if (isLenient) token.consumeStringLenient() else token.consumeString()
            token.consumeNextToken(5)
            val jsonElementReadElement = readElement()
            jsonElementLinkedHashMap[string] = jsonElementReadElement
            consumeNextToken = token.nextToken()
            if (consumeNextToken != 4) {
                if (consumeNextToken == 7) {
                    break
                }
                token.fail("Expected end of the object or comma")
            }
        }
        if (consumeNextToken == 6) {
            token.consumeNextToken(7)
        } else if (consumeNextToken == 4) {
            if (!isFallback) {
                CoreHelpers.throwTrailingCommaError(token, "object")
            }
            token.consumeNextToken(7)
        }
        return JsonObject(jsonElementLinkedHashMap)
    }

    /**
     * Scans the specs from connectionSpecIndex for the first one compatible with the socket. It
     * narrows the socket's enabled protocols and cipher suites to that spec and returns the chosen
     * spec itself, not the narrowed copy. Example with specs [A, B, C] and index 0: A is
     * incompatible and B compatible, so B is returned, the index becomes 2, and isLenient records
     * whether C is compatible. With no compatible spec left, UnknownServiceException is thrown,
     * naming the modes and the socket's enabled protocols.
     */
    @Throws(UnknownServiceException::class)
    fun selectConnectionSpec(socket: SSLSocket): ConnectionSpec {
        var secure: ConnectionSpec? = null
        val connectionSpecs = this.source as List<ConnectionSpec>

        // The scan starts where the previous successful call stopped, so earlier specs are not
        // tried again.
        var i = connectionSpecIndex
        val size = connectionSpecs.size
        while (true) {
            if (i >= size) {
                secure = null
                break
            }
            secure = connectionSpecs[i]
            if (secure.isCompatible(socket)) {
                // Stored as i + 1 only on success; when nothing matches, the index is left
                // unchanged.
                connectionSpecIndex = i + 1
                break
            }
            i++
        }
        if (secure != null) {
            // a later compatible spec means a fallback is possible
            var fallbackPossible = false
            // Only specs after the chosen one are checked; the result is stored in isLenient, the
            // JSON leniency field reused in this mode.
            for (index in connectionSpecIndex until connectionSpecs.size) {
                if (connectionSpecs[index].isCompatible(socket)) {
                    fallbackPossible = true
                    break
                }
            }
            isLenient = fallbackPossible

            val fallback = isFallback
            val cipherSuites = secure.cipherSuites
            // A null list on the spec means no restriction, so the socket's enabled list is used
            // as is; otherwise the result of TlsUtil.intersect over the socket's list and the
            // spec's list is used, ordered by the given comparator.
            var cipherSuitesIntersection: Array<String> = if (cipherSuites != null) TlsUtil.intersect(
                socket.enabledCipherSuites,
                cipherSuites,
                CipherSuiteOrder
            ) else socket.enabledCipherSuites
            val tlsVersions = secure.tlsVersions
            val tlsVersionsIntersection: Array<String> = if (tlsVersions != null) TlsUtil.intersect(
                socket.enabledProtocols,
                tlsVersions,
                TlsVersionOrder
            ) else socket.enabledProtocols
            val supportedCipherSuites = socket.supportedCipherSuites
            var suite = 0
            // Linear search of the supported suites, not only the enabled ones, for
            // TLS_FALLBACK_SCSV, matched when CipherSuiteOrder.compare returns 0; suite ends as -1
            // when it is absent.
            while (true) {
                if (suite >= supportedCipherSuites.size) {
                    suite = -1
                    break
                }
                if (CipherSuiteOrder.compare(supportedCipherSuites[suite], "TLS_FALLBACK_SCSV") == 0) {
                    break
                }
                suite++
            }
            // The array grows by one, so the fallback suite goes last, after the intersected
            // suites.
            if (fallback && suite != -1) {
                cipherSuitesIntersection = Arrays.copyOf(cipherSuitesIntersection, cipherSuitesIntersection.size + 1)
                cipherSuitesIntersection[cipherSuitesIntersection.size - 1] = supportedCipherSuites[suite]
            }
            // The builder starts from the chosen spec's fields and then receives the narrowed
            // arrays through the vararg setters; the socket is changed only for lists the built
            // spec reports as non-null.
            val builder = ConnectionSpecBuilder(0)
            builder.tls = secure.tls
            builder.cipherSuites = cipherSuites
            builder.tlsVersions = tlsVersions
            builder.supportsTlsExtensions = secure.supportsTlsExtensions
            builder.cipherSuites(*cipherSuitesIntersection)
            builder.tlsVersions(*tlsVersionsIntersection)
            val connectionSpec: ConnectionSpec = builder.build()
            if (connectionSpec.tlsVersionsOrNull() != null) {
                socket.enabledProtocols = connectionSpec.tlsVersions
            }
            if (connectionSpec.cipherSuitesOrNull() != null) {
                socket.enabledCipherSuites = connectionSpec.cipherSuites
            }
            return secure
        }
        throw UnknownServiceException(
            "Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.source.toString() + ", supported protocols=" + socket.enabledProtocols!!.contentToString()
        )
    }

    /**
     * Peeks without consuming: 1 is read as a quoted primitive, 0 as an unquoted one, 6 as an
     * object, 8 as an array, and any other token goes to token.fail, which cannot return, or
     * byteString would be unassigned.
     */
    fun readElement(): JsonElement {
        var byteString: JsonElement
        val token = this.source as JsonLexer
        val tc = token.peekToken()
        if (tc == 1) {
            byteString = this.readPrimitive(true)
        } else {
            if (tc != 0) {
                if (tc == 6) {
                    // Only objects raise the counter, arrays do not. Starting from 0, the first
                    // object makes it 1, so the object nested 200 levels deep is the first one
                    // read by the DeepRecursiveFunction; objects inside it use readJsonObjectDeep
                    // and leave the counter alone.
                    this.connectionSpecIndex++
                    if (this.connectionSpecIndex == 200) {
                        // deeply nested objects continue on a heap-based recursion stack
                        byteString = DeepRecursiveFunction<Unit, JsonElement> {
                            val next = token.peekToken()
                            if (next == 1) {
                                readPrimitive(true)
                            } else if (next == 0) {
                                readPrimitive(false)
                            } else if (next == 6) {
                                readJsonObjectDeep()
                            } else if (next == 8) {
                                readArray()
                            } else {
                                token.fail("Cannot read Json element because of unexpected " + tokenDescription(next))
                            }
                        }.invoke(Unit)
                    } else {
                        byteString = readJsonObject()
                    }
                    // Lowered after either path, so the counter again matches the objects still
                    // open.
                    this.connectionSpecIndex--
                } else {
                    if (tc == 8) {
                        byteString = this.readArray()
                    } else {
                        token.fail("Cannot read Json element because of unexpected " + tokenDescription(tc))
                    }
                }
            } else {
                byteString = this.readPrimitive(false)
            }
        }
        return byteString
    }

    fun readArray(): JsonArray {
        val token = this.source as JsonLexer
        // Consumes the array-opening token that readElement already peeked, without checking it;
        // the kept code tells an empty array apart from one ending on a comma.
        var consumeNextToken = token.nextToken()
        if (token.peekToken() == 4) {
            token.fail("Unexpected leading comma")
        }
        val jsonElementArrayList = ArrayList<JsonElement>()
        while (token.hasNext()) {
            val jsonElementReadElement = this.readElement()
            jsonElementArrayList.add(jsonElementReadElement)
            consumeNextToken = token.nextToken()
            // Unlike the object loops, this does not break on the closing token 9; it only checks
            // for it and leaves ending the loop to hasNext. A failure reports the lexer's current
            // position.
            if (consumeNextToken != 4) {
                val isEndOfList = consumeNextToken == 9
                val fakeVarToAppeaseIdea2 = token.currentPosition
                if (!isEndOfList) {
                    token.fail("Expected end of the array or comma", fakeVarToAppeaseIdea2)
                }
            }
        }
        // Token 8 still recorded means no element was read, so the closing token 9 is consumed
        // here.
        if (consumeNextToken == 8) {
            token.consumeNextToken(9)
        } else if (consumeNextToken == 4) {
            if (!isFallback) {
                CoreHelpers.throwTrailingCommaError(token, "array")
            }
            token.consumeNextToken(9)
        }
        return JsonArray(jsonElementArrayList)
    }

    /**
     * Quoted primitives are read strictly unless isLenient is set; unquoted ones always use the
     * lenient reader. Only an unquoted null becomes JsonNull, while a quoted "null" stays a
     * JsonLiteral with isString true.
     */
    fun readPrimitive(isString: Boolean): JsonPrimitive {
        val token = this.source as JsonLexer
        val b = if (!isLenient && isString) token.consumeString() else token.consumeStringLenient()
        return if (!isString && b == "null") JsonNull else JsonLiteral(b, isString)
    }
}
