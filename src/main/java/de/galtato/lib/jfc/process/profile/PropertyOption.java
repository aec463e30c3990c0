/*
 * Maps command-line options to property keys and copies matching arguments into a Properties
 * object. Synonyms are registered with addSynonym. fillProperties then splits each argument at its
 * first colon and looks up the prefix, colon included, in the synonym table.
 */
package de.galtato.lib.jfc.process.profile;

import java.util.Hashtable;
import java.util.Properties;

public class PropertyOption
{
    /**
     * Keys are command options such as "-log:", and values are the property keys they fill.
     */
    private Hashtable myHash=null;
    // Konstruktor
    public PropertyOption(){myHash=new Hashtable();}
    // Synonym hinzufügen
    public void addSynonym(String parCmdOption,String parPropertyKey){
        if(myHash==null)return;
        if(parPropertyKey==null)return;
        if(parCmdOption==null)return;
        myHash.put(parCmdOption, parPropertyKey);
    }
    // Synonym löschen
    public void delSynonym(String parPropertyKey){
        if(myHash==null)return;
        if(parPropertyKey==null)return;
        // The table is keyed by command option, so this removes the entry whose option equals the
        // given string.
        myHash.remove(parPropertyKey);
    }
    // Properties mit Synonymen füllen
    public Properties fillProperties(String[] parCmdParam,Properties parTargetProp)
    {
        return PropertyOption.fillProperties(parCmdParam,parTargetProp,this);
    }
    // Properties mit Synonymen füllen
    public static Properties fillProperties(String[] parCmdParam,Properties parTargetProp,PropertyOption parSynonyms)
    {
        if(parSynonyms==null)return parTargetProp;
        Hashtable syn=parSynonyms.getSynonyms();
        if(syn==null)return parTargetProp;
        if(parCmdParam==null)return parTargetProp;
        if(parCmdParam.length<=0)return parTargetProp;
        if(parTargetProp==null)parTargetProp=new Properties();
        int i=0,idx=0;
        String s=null,parKey=null,parValue=null;
        Object obj=null;
        for(idx=0;idx<parCmdParam.length;idx++)
        {
            parKey=parCmdParam[idx];
            // Each argument is split at its first colon: "-comudp:4711" gives the lookup key
            // "-comudp:" and the value "4711". An argument without a colon is looked up whole.
            i=parKey.indexOf(':');
            if(i>=0)
            {
                parValue=parKey.substring(i+1,parKey.length());
                parKey=parKey.substring(0,i+1);
            }
            else parValue=null;
            // Arguments with no registered synonym, such as "start", are skipped.
            obj=syn.get(parKey);
            if(obj!=null && obj instanceof String)
            {
                s=(String)obj;
                // A registered option given without a value is stored as "true".
                if(parValue==null)parValue="true";
                parTargetProp.put(s,parValue);
            }
        }
        return parTargetProp;
    }
    // Synonyme abrufen
    public Hashtable getSynonyms(){return myHash;}
}
