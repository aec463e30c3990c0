/*
 * Builds a new version of a Java source text that starts with a licence header and carries an
 * author tag. The trimmed licence text comes first, then the original text from its package
 * statement up to the first type declaration (moved back over annotation lines directly above it),
 * and the rest of the original is appended last. The author tag is written into the header built
 * so far: it replaces an existing "@Author " or "@author " line, goes into the last block comment,
 * or is added as a new comment. One StringBuffer collects the output, and addLicenceToCode calls
 * the private steps in a fixed order, because each later step searches text that earlier steps
 * appended.
 */
package de.galtato.tools.code.addlog4j.worker;

import de.galtato.lib.jfc.common.StringHelper;
import de.galtato.lib.jfc.doc.java.JavaCodeDefinitionException;
import de.galtato.lib.jfc.doc.java.JavaCodeHelper;
import de.galtato.tools.code.addLicAut.dto.DtoArgs;
import de.galtato.tools.code.addLicAut.lib.JavaDefinitionException;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AddLicenceWorker {
	
	private final static Logger LOG = LogManager.getLogger(AddLicenceWorker.class);
	/**
	 * Platform line separator; every inserted break and every separator search in the output uses
	 * it, so line endings of another kind in the text are not matched by those searches.
	 */
	private static final String CRLF = System.lineSeparator();

	private String javaCodeOriginal = null;
	/**
	 * Output under construction; several steps replace this object instead of appending to it, so
	 * methods read the field anew rather than keeping a reference.
	 */
	private StringBuffer javaCodeChanged = new StringBuffer("");
	private DtoArgs dtoArgs = null;
	
	private AddLicenceWorker(){
		
	}
	
	/**
	 * @param javaCodeOriginal
	 * @param dtoArgs
	 * @throws IllegalArgumentException 
	 */
	public AddLicenceWorker(String javaCodeOriginal, DtoArgs dtoArgs) throws IllegalArgumentException{
		try {
			if(StringHelper.isEmptyTrim(javaCodeOriginal)){
				throw new IllegalArgumentException("javaCode is null or empty!");
			}
			this.javaCodeOriginal = javaCodeOriginal;
			this.dtoArgs = dtoArgs;
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	/**
	 * @throws JavaDefinitionException 
	 */
	public String addLicenceToCode() throws JavaDefinitionException{
		try {
			// The author step and the comment merge run on the licence and header only, before the
			// type body is appended, so tags or comments inside the body are not touched.
			copyLicenceTextToNewCode();
			int posOriginalPackage = getOriginalPackageStart();
			int posOriginalCodeStart = getOriginalCodeStart();
			if(posOriginalCodeStart<0){
				// Caught below like any other exception, so a file without a class, interface or
				// enum keyword ends with a logged error and a null result.
				throw new JavaCodeDefinitionException("File has no class / interface / enum definition!");
			}
			copyPreCodeToNewCode(posOriginalPackage,posOriginalCodeStart);
			copyAuthorToNewCode();
			correctComment();
			copyRestCodeToNewCode(posOriginalCodeStart);
			return javaCodeChanged.toString();
		} catch (Exception e) {
			LOG.error(e);
			return null;
		}
	}
	
	private void copyLicenceTextToNewCode(){
		try {
			String temp = dtoArgs.getTextLicence();
			temp = temp.trim();
			
			// Trimming and then adding one separator puts exactly one line break between the
			// licence and the copied header, whatever blank lines the licence text had.
			temp = temp + CRLF;
			javaCodeChanged.append(temp);
		} catch (Exception e) {
			LOG.error(e);
		}
	}

	/**
	 * @param posPackage
	 * @param posCodeStart
	 */
	private void copyPreCodeToNewCode(int posPackage, int posCodeStart){
		try {
			// A code start of 0 means the type declaration opens the file, so there is no header
			// to copy.
			if(posPackage<0 || posCodeStart<=0){
				return;
			}
			String temp = javaCodeOriginal.substring(posPackage, posCodeStart);
			javaCodeChanged.append(temp);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	private void copyAuthorToNewCode(){
		try {
			// Looks first for the capitalised tag, then for the lower-case one; a match at index 0
			// is treated as no match.
			int posAuthor = javaCodeChanged.lastIndexOf("@Author ");
			if(posAuthor<0){
				posAuthor = javaCodeChanged.lastIndexOf("@Author ".toLowerCase());
			}
			if(posAuthor>0){
				int posCRLF = javaCodeChanged.indexOf(CRLF, posAuthor);
				if(posCRLF < 0){
					posCRLF = "@Author ".length();
				}
				// The old tag text runs from the tag up to the next line separator and is swapped
				// for the new author text across the built header.
				String oldAuthor = javaCodeChanged.substring(posAuthor, posCRLF);
				String newAuthor = "@Author "+dtoArgs.getTextAuthor();
				String newCode = javaCodeChanged.toString();
				newCode = StringHelper.Replace(newCode, oldAuthor, newAuthor);
				javaCodeChanged = new StringBuffer(newCode);
				return;
			}else{
				int pos = posChangedPreCodeEnd();
				if(pos>=0){
					String temp = javaCodeChanged.substring(pos, javaCodeChanged.length());
					int pos2 = temp.lastIndexOf("*/", javaCodeChanged.length());
					if(pos2>=0){
						pos2 = javaCodeChanged.lastIndexOf("*/", javaCodeChanged.length());
						temp = javaCodeChanged.substring(0, pos2-2);
						temp = temp+CRLF+" * ";
						temp = temp+CRLF+" * "+"@Author "+dtoArgs.getTextAuthor()+CRLF;
						temp = temp+" */"+CRLF;
						javaCodeChanged = new StringBuffer(temp);
						return;
					}
				}else{
					pos = 0;
					String temp = javaCodeChanged.substring(pos, javaCodeChanged.length());
					int pos2 = temp.lastIndexOf("*/", javaCodeChanged.length());
					if(pos2>=0){
						pos2 = javaCodeChanged.lastIndexOf("*/", javaCodeChanged.length());
						temp = javaCodeChanged.substring(0, pos2-2);
						temp = temp+CRLF+" * ";
						temp = temp+CRLF+" * "+"@Author "+dtoArgs.getTextAuthor()+CRLF;
						temp = temp+" */"+CRLF;
						javaCodeChanged = new StringBuffer(temp);
						return;
					}
				}
				String temp = javaCodeChanged.toString();
				temp = temp+CRLF+"/*"+CRLF;
				temp = temp+" * @Author "+dtoArgs.getTextAuthor()+CRLF;
				temp = temp+" */"+CRLF;
				javaCodeChanged = new StringBuffer(temp);
				return;
			}
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	private void copyRestCodeToNewCode(int posOriginalCodeStart){
		try {
			String temp = javaCodeOriginal.substring(posOriginalCodeStart,javaCodeOriginal.length());
			javaCodeChanged.append(temp);
		} catch (Exception e) {
			LOG.error(e);
		}
	}
	
	private int getOriginalPackageStart(){
		try {
			// A negative position means there is no package statement, and copying then starts at
			// index 0.
			int pos = JavaCodeHelper.getCodePos(javaCodeOriginal, "package ");
			if(pos<0){
				pos = 0;
			}
			return pos;
		} catch (Exception e) {
			LOG.error(e);
		}
		return 0;
	}
	
	private int getOriginalCodeStart(){
		try {
			ArrayList<KeyValue> codeStartList = new ArrayList<KeyValue>();
			int pos = JavaCodeHelper.getCodePos(javaCodeOriginal, "class ");
			if(pos>=0){
				codeStartList.add(new KeyValue("class ",pos));
			}
			pos = JavaCodeHelper.getCodePos(javaCodeOriginal, "interface ");
			if(pos>=0){
				codeStartList.add(new KeyValue("interface ",pos));
			}
			pos = JavaCodeHelper.getCodePos(javaCodeOriginal, "enum ");
			if(pos>=0){
				codeStartList.add(new KeyValue("enum ",pos));
			}
			if(codeStartList.size()<=0){
				return -1;
			}
			// The first entry of the sorted list is taken as the declaration start.
			Collections.sort(codeStartList);
			KeyValue keyValue = codeStartList.get(0);
			pos = keyValue.getValue();
			if(pos == 0){
				//Codefile starts with code and not with package etc.!
				return 0;
			}else{
				String line = StringHelper.getLine(javaCodeOriginal, pos);
				int pos2 = line.indexOf(keyValue.getKey());
				// Subtracting the keyword's offset within its line gives the line start; for
				// example, "public class" with "class " at 120 and offset 7 gives 113.
				pos = pos-pos2;
				pos = correctPositionForAnnotation(pos);
				return pos;
			}
		} catch (Exception e) {
			LOG.error(e);
		}
		return -1;
	}

	/**
	 * Moves the code start back over annotation lines directly above it.
	 * @param codeStartPos
	 */
	private int correctPositionForAnnotation(int codeStartPos) {
		try {
			if(codeStartPos<=0){
				return 0;
			}
			int tempPos = codeStartPos;
			int lastPosCRLF = codeStartPos;
			String line = null;
			while(true){
				line = StringHelper.getLine(javaCodeOriginal, tempPos);
				// The line ending just before this break is the line above the current start.
				lastPosCRLF = javaCodeOriginal.lastIndexOf("\n",tempPos);
				if(lastPosCRLF<0){
					return tempPos;
				}
				line = StringHelper.getLine(javaCodeOriginal, lastPosCRLF-1);
				if(line==null){
					return tempPos;
				}
				// Only lines whose first character is '@' count, so an indented annotation ends
				// the walk.
				if(!line.startsWith("@")){
					return tempPos;
				}
				// Moves to the start of the annotation line; for example, "@Override" (9
				// characters) above a start of 200 gives 190.
				tempPos = tempPos-line.length()-1;
			}
		} catch (Exception e) {
			LOG.error(e);
		}
		return 0;
	}
	
	/**
	 * Returns the start of the line holding the later of the header's package and import matches,
	 * found as the last separator before it, or -1 when neither occurs after index 0.
	 */
	private int posChangedPreCodeEnd() {
		try {
			ArrayList<Integer> codeStartList = new ArrayList<Integer>();
			int pos = JavaCodeHelper.getCodePos(javaCodeChanged.toString(), "package ");
			if(pos>0){
				codeStartList.add(pos);
			}
			pos = JavaCodeHelper.getCodePos(javaCodeChanged.toString(), "import ");
			if(pos>0){
				codeStartList.add(pos);
			}
			if(codeStartList.size()<=0){
				return -1;
			}
			// Descending order puts the larger of the two positions first.
			Collections.sort(codeStartList,Collections.reverseOrder());
			pos = codeStartList.get(0);
			int pos2 = javaCodeChanged.lastIndexOf(CRLF, pos);
			if(pos2<0){
				return pos;
			}else{
				return pos2;
			}
		} catch (Exception e) {
			LOG.error(e);
		}
		return -1;
	}
	
	private void correctComment(){
		try {
			//Fehler nach Kommentar
			String falseComment = "*/"+CRLF+"/*";
			String temp = javaCodeChanged.toString();
			temp = StringHelper.Replace(temp, falseComment, "*");
			javaCodeChanged = new StringBuffer(temp);
		} catch (Exception e) {
			LOG.error(e);
		}
	}

}
