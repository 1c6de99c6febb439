package networking

import java.io.StringReader
import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

/**
 * Reads and writes the SOAP messages of the SAML ECP sign-in: the content server's PAOS request,
 * the identity provider's response, and the relayed response posted back to the content server.
 */
class SoapMessages {

    /** The content server's PAOS request: its AuthnRequest, relay state and consumer URL. */
    class EcpRequest(val document: Document, val relayState: Element?, val responseConsumerUrl: String) {
        /** The request for the identity provider: the envelope without its header. */
        fun toPaosRequestBody(): RequestBody {
            val envelope = document.documentElement.cloneNode(true) as Element
            envelope.firstChildElement(SOAP_NS, "Header")?.let { envelope.removeChild(it) }
            return envelope.asString().toRequestBody("text/xml".toMediaType())
        }
    }

    /** The identity provider's answer, holding the saml2p:Response. */
    class SoapResponse(val document: Document) {
        /**
         * The response for the content server: the identity provider's header is replaced by the
         * relay state of [ecpRequest]. The response must be meant for the URL that asked for it.
         */
        fun toSoapRequestBody(ecpRequest: EcpRequest): RequestBody {
            val envelope = document.documentElement
            val header = envelope.firstChildElement(SOAP_NS, "Header")
                ?: throw IllegalArgumentException("SOAP response without a header")
            val consumerUrl = header.firstChildElement(ECP_NS, "Response")?.getAttribute("AssertionConsumerServiceURL")
            require(consumerUrl == ecpRequest.responseConsumerUrl) {
                "AssertionConsumerServiceURL $consumerUrl does not match ${ecpRequest.responseConsumerUrl}"
            }
            val newHeader = document.createElementNS(SOAP_NS, header.tagName)
            ecpRequest.relayState?.let { newHeader.appendChild(document.importNode(it, true)) }
            envelope.replaceChild(newHeader, header)
            return envelope.asString().toRequestBody(PAOS_TYPE.toMediaType())
        }
    }

    fun parseEcpRequest(body: String): EcpRequest {
        val document = parse(body)
        val header = document.documentElement.firstChildElement(SOAP_NS, "Header")
            ?: throw IllegalArgumentException("ECP request without a SOAP header")
        val paos = header.firstChildElement(PAOS_NS, "Request")
            ?: throw IllegalArgumentException("ECP request without paos:Request")
        return EcpRequest(document, header.firstChildElement(ECP_NS, "RelayState"), paos.getAttribute("responseConsumerURL"))
    }

    fun parseSoapResponse(body: String): SoapResponse = SoapResponse(parse(body))

    private fun parse(body: String): Document = DocumentBuilderFactory.newInstance().apply {
        isNamespaceAware = true
    }.newDocumentBuilder().parse(InputSource(StringReader(body)))

    companion object {
        const val SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/"
        const val PAOS_NS = "urn:liberty:paos:2003-08"
        const val ECP_NS = "urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp"
        const val PAOS_TYPE = "application/vnd.paos+xml"

        private fun Element.firstChildElement(namespace: String, name: String): Element? {
            var node = firstChild
            while (node != null) {
                if (node is Element && node.namespaceURI == namespace && node.localName == name) return node
                node = node.nextSibling
            }
            return null
        }

        private fun Element.asString(): String = StringWriter().also {
            TransformerFactory.newInstance().newTransformer().transform(DOMSource(this), StreamResult(it))
        }.toString()
    }
}
